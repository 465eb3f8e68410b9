/*
 * Shows a month calendar pager and a pull-to-refresh list of activities for a single chosen day,
 * starting with today. onCreate runs loadToday, which computes today's time window and sends the
 * first ProfileApi query. It then runs initViews, which builds the calendar pages with the builder
 * loadToday created and gives the list its adapter, and finally bindListeners. A day picked on the
 * calendar arrives in onDateSelected, which resets pageIndex, recomputes startTime and endTime and
 * queries again through the same request object and requestCallback. Month changes arrive in
 * onMonthChanged and only rewrite the title.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.adpater.CollectionAdapter;
import cn.belrotra.model.GoodsItem;
import cn.belrotra.network.ProfileApi;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.MyScrollerLayout;
import cn.belrotra.view.calendar.CalendarDate;
import cn.belrotra.view.calendar.CalendarPage;
import cn.belrotra.view.calendar.CalendarPageBuilder;
import cn.belrotra.view.calendar.CalendarSelectListener;
import cn.belrotra.view.calendar.CalendarViewPagerLisenter;
import cn.belrotra.view.calendar.CurrentDate;
import cn.belrotra.view.calendar.CustomViewPagerAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The activity passes itself to buildPages as the CalendarSelectListener, so the calendar's
 * date-selection and month-change calls land in the overrides below.
 */
public class RecreationFromDateActivity extends Activity implements
        CalendarSelectListener {

    private ImageView backButton;
    private TextView titleTimeText;
    private TextView dateText;
    /** 日历管理 **/
    private ViewPager calendarPager;
    /** 日历界面集合 **/
    private CalendarPage[] calendarPages;
    /** 日历页面产生工具 **/
    private CalendarPageBuilder calendarBuilder;

    PullToRefreshListView recreationList;
    ArrayList<GoodsItem> recreationItems;
    CollectionAdapter recreationAdapter;
    /**
     * Result page to request; it is set back to 0 before every new day is queried.
     */
    int pageIndex;
    /**
     * Start of the queried window as a millisecond string; only its first ten characters are sent.
     */
    String startTime;
    /**
     * End of the queried window, 12 hours minus 1 ms after startTime, also sent as its first ten
     * characters.
     */
    String endTime;
    ProfileApi dateRequest;

    private MyScrollerLayout scrollerLayout;
    LinearLayout stickyContent;

    protected View emptyView;
    protected boolean loading;

    /**
     * 查询今天零点起 12 小时内的数据（时间以秒为单位传给接口）
     */
    private void loadToday() {
        // A fresh query of today always starts from the first page.
        pageIndex = 0;
        Calendar calendar = Calendar.getInstance();
        // Clearing hour through millisecond moves the calendar to local midnight of the current
        // day, the start of the window.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTime = calendar.getTimeInMillis() + "";
        // 43199999 ms is 12 hours minus 1 ms (12 × 3600 × 1000 = 43,200,000), so the window ends
        // at 11:59:59.999 of the same day.
        endTime = (43199999 + calendar.getTimeInMillis()) + "";

        try {
            dateRequest = new ProfileApi();
            // The interface takes seconds. For a 13-digit millisecond string the first ten digits
            // are the whole seconds, e.g. "1234567890123" becomes "1234567890".
            dateRequest.queryRange(this, startTime.substring(0, 10),
                    endTime.substring(0, 10), pageIndex, requestCallback);
            // The builder is only assigned after queryRange returns. initViews needs it, so
            // loadToday must run first, and if queryRange throws, the builder is left unassigned.
            calendarBuilder = new CalendarPageBuilder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this callback
     * already exists when loadToday passes it.
     */
    StringCallback requestCallback =  new RecreationFromDateCallback(this);

    /**
     * 更新头部月份信息
     *
     * @param newYear
     *            当前年份
     * @param newMonth
     *            当前月份
     */
    private void updateTitle(int newYear, int newMonth) {
        // The month is written as passed, without zero padding, between the 年 and 月 characters.
        titleTimeText.setText(newYear + "年" + newMonth + "月");
    }

    private void initViews() {
        stickyContent = (LinearLayout) findViewById(R.id.sticky_content);

        scrollerLayout = (MyScrollerLayout) findViewById(R.id.sl_recreation_from_date_main);
        ViewUtils.adjustLayout(scrollerLayout);
        backButton = (ImageView) findViewById(R.id.iv_recreation_from_date_back);
        titleTimeText = (TextView) findViewById(R.id.tv_recreation_from_date_title_time);
        dateText = (TextView) findViewById(R.id.tv_recreation_from_date_time);
        // The weekday from CurrentDate goes through the 1-based mapping, while clicked dates use
        // the 0-based weekdayFromIndex.
        String mWeek = weekdayFromCalendar(CurrentDate.getWeekday());

        dateText.setText(CurrentDate.getYear() + "年" + CurrentDate.getMonth()
                + "月" + CurrentDate.getDay() + "日" + " 星期" + mWeek);

        calendarPager = (ViewPager) findViewById(R.id.vp_recreation_from_date);

        // This activity is the selection listener for every built page. calendarBuilder must
        // already have been set by loadToday.
        calendarPages = calendarBuilder.buildPages(this, 24, RecreationFromDateActivity.this);

        recreationList = (PullToRefreshListView) findViewById(R.id.lv_recreation_from_date);
        recreationItems = new ArrayList<GoodsItem>();
        // The adapter is given the same list object that recreationItems refers to.
        recreationAdapter = new CollectionAdapter(this, recreationItems);
        recreationList.setAdapter(recreationAdapter);

        // Runs last because it needs calendarPages from above.
        setupCalendarPager();
    }

    /**
     * Maps 1..7 in java.util.Calendar's day numbering (1 is Sunday, 7 is Saturday) to the
     * character shown after 星期; any other value yields an empty string.
     */
    private String weekdayFromCalendar(int calendarWeek) {
        String weekday = "";
        switch (calendarWeek) {
            case 1:
                weekday = "日";
                break;
            case 2:
                weekday = "一";
                break;
            case 3:
                weekday = "二";
                break;
            case 4:
                weekday = "三";
                break;
            case 5:
                weekday = "四";
                break;
            case 6:
                weekday = "五";
                break;
            case 7:
                weekday = "六";
                break;
            default:
                break;
        }
        return weekday;
    }

    private void setupCalendarPager() {
        // 设置当前显示页
        CustomViewPagerAdapter pagerAdapter = new CustomViewPagerAdapter<CalendarPage>(
                calendarPages);
        calendarPager.setAdapter(pagerAdapter);
        calendarPager.setCurrentItem(498);

        // 添加切换月份的监听
        calendarPager.setOnPageChangeListener(new CalendarViewPagerLisenter(
                pagerAdapter));
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onDateSelected(CalendarDate clickedDate) {
        pageIndex = 0;
        // Dates from the calendar carry a 0-based weekday, so they go through weekdayFromIndex
        // instead of weekdayFromCalendar.
        String mWeek = weekdayFromIndex(clickedDate.week);

        dateText.setText(clickedDate.year + "年" + clickedDate.month + "月"
                + clickedDate.day + "日" + " 星期" + mWeek);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, clickedDate.year);
        // Calendar months are zero-based, so a clicked month of 3 is set as 2 (March).
        calendar.set(Calendar.MONTH, clickedDate.month - 1);
        calendar.set(Calendar.DATE, clickedDate.day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTime = calendar.getTimeInMillis() + "";
        // Same 12-hour window as loadToday, counted from midnight of the clicked day.
        endTime = (43199999 + calendar.getTimeInMillis()) + "";

        try {
            // Reuses the request object created in loadToday rather than making a new one.
            dateRequest.queryRange(this, startTime.substring(0, 10),
                    endTime.substring(0, 10), pageIndex, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps 0..6 with 0 as Sunday and 6 as Saturday; any other value yields an empty string.
     */
    private String weekdayFromIndex(int calendarWeek) {
        String weekday = "";
        if (calendarWeek == 0) {
            weekday = "日";
        } else if (calendarWeek == 1) {
            weekday = "一";
        } else if (calendarWeek == 2) {
            weekday = "二";
        } else if (calendarWeek == 3) {
            weekday = "三";
        } else if (calendarWeek == 4) {
            weekday = "四";
        } else if (calendarWeek == 5) {
            weekday = "五";
        } else if (calendarWeek == 6) {
            weekday = "六";
        }
        return weekday;
    }

    @Override
    public void onPageChanged(int currentPageIndex) {
    }

    @Override
    public void onMonthChanged(CalendarDate currentDate) {
        // Only the title follows month swipes; the list keeps the last selected day's results.
        updateTitle(currentDate.year, currentDate.month);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new RecreationFromDateBackListener(this));
        recreationList.setOnItemClickListener(new RecreationFromDateItemClickListener(this));
        recreationList.setOnScrollListener(new RecreationFromDateScrollListener(this));
        recreationList.setOnRefreshListener(new RecreationFromDateRefreshListener(this));
        scrollerLayout
                .setOnGiveUpTouchEventListener(new RecreationFromDateTouchFilter(this));
    }

    protected void openDetail(int position) {
        // position indexes recreationItems directly. The labels diy, game and experiment open
        // PlayMethodDetailsActivity, and every other label opens RecreationDetailsActivity.
        String label = recreationItems.get(position).getLabel();
        if (label.equals("diy") || label.equals("game")
                || label.equals("experiment")) {
            Intent intent = new Intent(RecreationFromDateActivity.this,
                    PlayMethodDetailsActivity.class);
            // Both branches pass the item's title under the extra key "nid".
            intent.putExtra("nid", recreationItems.get(position).getTitle());
            startActivity(intent);
        } else {
            Intent intent = new Intent(RecreationFromDateActivity.this,
                    RecreationDetailsActivity.class);
            intent.putExtra("nid", recreationItems.get(position).getTitle());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recreation_from_date_layout);

        // The order is required: initViews uses the builder loadToday creates, and bindListeners
        // needs the views initViews finds.
        loadToday();
        initViews();
        bindListeners();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume report the same page name to StatHelper, with code 2 on pause and 1 on
        // resume.
        StatHelper.initStatistics(this, MainActivity.config,2,"按日期查找活动页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config,1,"按日期查找活动页面");
    }
}
