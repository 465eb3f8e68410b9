/*
 * Routes a tap on a feed card to the screen for its content, chosen by the node title. Ad cards
 * branch on the node's subtype to open a user profile, a tag list or an internal view. Articles
 * open ArticleDetailsActivity, and diy, game and experiment open PlayMethodDetailsActivity. Any
 * other title opens RecreationDetailsActivity. Each of these last three passes the article id as
 * "nid". The intent starts empty and is only launched once a branch has given it a target class.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.ArticleDetailsActivity;
import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayMethodDetailsActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.controller.RecreationDetailsActivity;
import cn.belrotra.controller.RecreationListActivity;
import cn.belrotra.controller.TalentCommendedActivity;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.list.ItemList;
import cn.belrotra.model.node.Article;

class ContentClickListener2 implements View.OnClickListener {

	private final Article feedItem;
	final FeedAdapter owner;
	ContentClickListener2(FeedAdapter owner,Article item){
		this.owner = owner;
		this.feedItem = item;
	}

	@Override
	public void onClick(View v) {
        String type = feedItem.getNode().getTitle();
        Intent intent = new Intent();
       
            if (type.equals("ad")) {
            	
            	//由广告类型决定广告打开页面的方式
            	String target = feedItem.getNode().getSubType();
            	//通过用户id跳转
            	if("user".equals(target)){
            		
            		// For user ads, the node owner's title and id pick the profile screen by the
            		// same rules as the nav listeners, and the owner id goes out as "uid".
            		String mType = feedItem.getNode().getOwner().getTitle();
                    if (mType.equals("superplayer")) {
                        if (feedItem.getNode().getOwner().getId().equals(owner.currentUser.getId())) {
                            intent.setClass(owner.context, PlayerActivity.class);
                        } else {
                            intent.setClass(owner.context, PlayerCoverActivity.class);
                        }
                    } else if (mType.equals("register")) {
                        if (feedItem.getNode().getOwner().getId().equals(owner.currentUser.getId())) {
                            intent.setClass(owner.context, PersonalActivity.class);
                        } else {
                            intent.setClass(owner.context, OtherPeopleActivity.class);
                        }
                    } else {
                        intent.setClass(owner.context, OfficialMainActivity.class);
                    }	
            		
            		intent.putExtra("uid", feedItem.getNode().getOwner().getId());
            		
            	}
            	
            	//通过引导方式的数据元素跳转
            	else if("taxonomy".equals(target)){
            		
            		// A MarkItem is filled from the node's stats: views become the tid, and likes
            		// become both the item name and the title of a new ItemList attached to it. It
            		// travels to RecreationListActivity as the "entity" extra.
            		MarkItem list = new MarkItem();
            		list.setTid(feedItem.getNode().getStats().getViews());
            		list.setName(feedItem.getNode().getStats().getLikes());
            		ItemList markList = new ItemList();
    				markList.setTitle(feedItem.getNode().getStats().getLikes());
    				list.setItemList(markList);
            		
            		intent.setClass(owner.context, RecreationListActivity.class);
            		intent.putExtra("entity", list);
            		
            	}
            	
            	//通过内部渲染键的值跳转
            	else if("internal_view".equals(target)){
            		// The node note picks the internal view. The first note value opens
            		// TalentCommendedActivity and the second sends a broadcast instead. Any other
            		// note leaves the intent without a target.
            		String iv = feedItem.getNode().getNote();
            		if("达人推荐".equals(iv))
            			intent.setClass(owner.context, TalentCommendedActivity.class);
            		else if("大玩家列表".equals(iv)){
            			// The broadcast path returns at once, so the component check at the end is
            			// never reached.
            			Intent intentTar=new Intent("cn.belrotra.action.super.player.main");
            			owner.context.sendBroadcast(intentTar);
            			return;
            		}
            	}
            	
            } else if (type.equals("article")) {
                intent.setClass(owner.context, ArticleDetailsActivity.class);
                intent.putExtra("nid", feedItem.getId());
            } else if (type.equals("diy") || type.equals("game") || type.equals("experiment")) {
                intent.setClass(owner.context, PlayMethodDetailsActivity.class);
                intent.putExtra("nid", feedItem.getId());
            } else {
                intent.setClass(owner.context, RecreationDetailsActivity.class);
                intent.putExtra("nid", feedItem.getId());
            }
        
        // An ad with an unknown subtype or an unmatched note has no component set, so nothing is
        // started.
        if (intent.getComponent() != null)
            owner.context.startActivity(intent);
		
	}

}
