/*
 * Composes a comment on the article given by the "nid" extra. If the "entity" extra carries a
 * parent comment, the screen becomes a reply. The hint text shows which mode is active, and the
 * cancel and send listeners call back into this activity. onResume and onPause log the start and
 * end of the page view.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookPair;
import cn.belrotra.network.ApiClient;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

public class CommentActivity extends Activity{
	
	private ImageView backButton;
	private TextView sendButton;
	EditText commentInput;
	
	String articleId;
	/**
	 * Null for a top-level comment; when present, its primary author's name is shown in the reply
	 * hint.
	 */
	BookPair parentComment;
	
	ApiClient commentApi;
	
	/**
	 * Holds this activity and handles the server's answer to a posted comment.
	 */
	StringCallback sendListener = new CommentPostCallback(this);
	
	private void initData() {
		
		articleId = getIntent().getStringExtra("nid");
		parentComment = (BookPair) getIntent().getSerializableExtra("entity");
		
		commentApi = new ApiClient();
		
	}

	private void initViews() {
		
		LinearLayout rootView = (LinearLayout) findViewById(R.id.ll_comment);
		ViewUtils.adjustLayout(rootView);
			
		backButton = (ImageView) findViewById(R.id.iv_comment_back);
		sendButton = (TextView) findViewById(R.id.tv_comment_send);
		commentInput = (EditText) findViewById(R.id.et_comment);
		
		// With no parent the hint invites a new comment; otherwise it reads "回复" followed by the
		// parent comment's author name and a colon.
		if(parentComment==null){
			commentInput.setHint("说点什么吧...");
		}else{
			commentInput.setHint("回复" + parentComment.getPrimary().getAuthor() + ":");
		}
		
	}

	private void initListeners() {
		
		backButton.setOnClickListener(new CommentCancelListener(this));
		sendButton.setOnClickListener(new CommentSendListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_layout);
		
		initData();
		initViews();
		initListeners();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(CommentActivity.this, MainActivity.config, 2, "评论页面");	
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(CommentActivity.this, MainActivity.config, 1, "评论页面");	
	}	
	
}
