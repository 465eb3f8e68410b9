package cn.belrotra.controller;

class NearbyLoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

    final NearbyRecreationActivity activity;

    NearbyLoadMoreListener(NearbyRecreationActivity activity) {
        this.activity = activity;
    }

    // Loads the next page around the last known location
    @Override
    public void onLastItemVisible() {
        // The page advances before the request. If the call throws, it is printed and the index
        // is rolled back.
        this.activity.pageIndex++;
        try {
            // The location is sent as "latitude,longitude".
            this.activity.nearbyLoader.getNearbyList(this.activity, this.activity.lastLocation.getLatitude() + "," + this.activity.lastLocation.getLongitude(), this.activity.pageIndex, this.activity.loadCallback);
        } catch (Exception e) {
            this.activity.pageIndex--;
            e.printStackTrace();
        }
    }
}
