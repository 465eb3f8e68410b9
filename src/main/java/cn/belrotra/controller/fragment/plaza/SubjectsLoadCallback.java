/*
 * Adds at most six parsed entries to SubjectsFragment.commendedList, then appends one blank
 * BookRef that SubjectsItemClickCallback treats as the link to the full list, and refreshes
 * commendedAdapter.
 */
package cn.belrotra.controller.fragment.plaza;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookRef;
import cn.belrotra.util.ResponseParser;

import java.util.ArrayList;

class SubjectsLoadCallback implements StringCallback {
 final SubjectsFragment fragment;

 SubjectsLoadCallback(SubjectsFragment fragment) {
  this.fragment = fragment;
 }

 // 加载”有才华的人“的数据
 @Override
 public void onSuccess(String response) {
  ArrayList<BookRef> list = new ArrayList<BookRef>();
  list = ResponseParser.parseFollowers(response);
  // Example: 9 parsed entries add the first 6, and 4 entries add all 4. Entries are appended
  // rather than replaced, so each successful response grows the list.
  if (list.size() > 6) {
   for (int i = 0; i < 6; i++) {
    fragment.commendedList.add(list.get(i));
   }
  } else {
   for (int i = 0; i < list.size(); i++) {
    fragment.commendedList.add(list.get(i));
   }
  }

  // empty trailing entry acts as the "more" item
  BookRef moreItem = new BookRef();
  fragment.commendedList.add(moreItem);

  fragment.commendedAdapter.notifyDataSetChanged();
 }

 @Override
 public void onFail(String response) {
 }

}
