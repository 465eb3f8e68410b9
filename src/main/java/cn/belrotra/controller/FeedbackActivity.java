/*
 * Collects free-text feedback and sends it through PlusApiClient, and FeedbackResultCallback
 * handles the reply asynchronously. onCreate creates the client before the views and listeners, so
 * apiClient exists before the submit listener can fire.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

public class FeedbackActivity extends Activity {

	private PlusApiClient apiClient;

	private ImageView backView;

	private TextView confirmView;

	private EditText contentInput;

	StringCallback resultCallback = new FeedbackResultCallback(this);

	private void initApi() {
		apiClient = new PlusApiClient();
	}

	private void initViews() {
		LinearLayout containerLayout = (LinearLayout) findViewById(R.id.ll_feedback);
		ViewUtils.adjustLayout(containerLayout);
		backView = (ImageView) findViewById(R.id.iv_feedback_back);
		confirmView = (TextView) findViewById(R.id.tv_feedback_confirm);
		contentInput = (EditText) findViewById(R.id.et_feedback);
	}

	private void initListeners() {
		backView.setOnClickListener(new FeedbackBackClickListener(this));
		confirmView.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	protected void submit() {
		try {
			String feedback = contentInput.getText().toString();
			// An empty input shows a toast and sends nothing. Text made only of spaces passes this
			// check and is sent. Any exception in submit is only printed.
			if (feedback == null || "".equals(feedback)) {
				Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			apiClient.sendFeedback(this, feedback, resultCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_layout);
		initApi();
		initViews();
		initListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Called with flag 2 here and 1 in onResume, using the same page label.
		StatHelper.initStatistics(this, MainActivity.config, 2,
				"用户反馈页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this, MainActivity.config,
				1, "用户反馈页面");
	}
}
