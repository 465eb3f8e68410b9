package cn.belrotra.controller;

class MarkDetailsLoadMoreListener implements com.handmark.pulltorefresh.library.j {

    final UserMarkDetailsActivity activity;

    MarkDetailsLoadMoreListener(UserMarkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

        // The page is advanced before loadMarks, so the next page is loaded.
        activity.page++;
        activity.loadMarks();
    }
}
