/*
 * Opens a screen for a tapped entry in SubjectsFragment's talent list. The last entry of
 * commendedList opens the full talent screen. Any other entry gets its target from its detail
 * title and from whether its id equals the uid stored in the "user" preferences. That id is always
 * passed on as the "uid" extra.
 */
package cn.belrotra.controller.fragment.plaza;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.controller.TalentCommendedActivity;
import cn.belrotra.controller.adpater.TalentItemClickListener;
import cn.belrotra.model.BookDetail;

class SubjectsItemClickCallback implements TalentItemClickListener{
final SubjectsFragment fragment;
SubjectsItemClickCallback(SubjectsFragment fragment) {
 this.fragment=fragment;
}
@Override
public void onItemClick(View v, int position) {

 // The last position is the blank entry that SubjectsLoadCallback appends, so it is matched by
 // position rather than by content.
 if (position == fragment.commendedList.size()-1) {
  Intent intent = new Intent(fragment.getActivity(),
    TalentCommendedActivity.class);
  fragment.startActivity(intent);
 } else {
  String uid = fragment.getActivity().getSharedPreferences("user", Context.MODE_PRIVATE)
    .getString("uid", "");
  BookDetail item = fragment.commendedList.get(position).getDetail();
  String title = item.getTitle();
  Intent intent = new Intent();
  // Example: "superplayer" with an id equal to the stored uid opens PlayerActivity, and with
  // another id opens PlayerCoverActivity. "register" chooses PersonalActivity or
  // OtherPeopleActivity the same way. Any other title opens OfficialMainActivity.
  if(title.equals("superplayer")){
   if(uid.equals(item.getId())){
    intent.setClass(fragment.getActivity(), PlayerActivity.class);
   }else{
    intent.setClass(fragment.getActivity(),
      PlayerCoverActivity.class);
   }
  }else if(title.equals("register")){
   if(uid.equals(item.getId())){
    intent.setClass(fragment.getActivity(), PersonalActivity.class);
   }else {
    intent.setClass(fragment.getActivity(), OtherPeopleActivity.class);
   }
  } else {
   intent.setClass(fragment.getActivity(), OfficialMainActivity.class);
  }
  intent.putExtra("uid", item.getId());
  fragment.startActivity(intent);
 }

}
}
