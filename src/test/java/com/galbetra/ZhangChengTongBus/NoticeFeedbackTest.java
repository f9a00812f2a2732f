/*
 * Tests the Mine tab's message box and its feedback threads. Notice tests check the unread count
 * stored under "noread_countxiamen", paging of five at a time behind a trailing "more" row, and
 * how much is fetched into an empty local store. Feedback tests send a message, open its thread,
 * reply, and check the rows stored through RetListManager. They also check that blank or
 * prefilled-only text is refused. Every test starts from MineTabBase's launch and the Mine tab.
 */
package com.galbetra.ZhangChengTongBus;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.RetDetailActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeDetailActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemRetActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class NoticeFeedbackTest extends MineTabBase {

    private static int rows(ListView list) {
        // A missing adapter counts as zero rows, so waits can poll before the list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void messageBoxPagesNoticesAndOpensOne() {
        MainActivity main = mine(startApp());
        waitFor(() -> shown(main, R.id.iv_red_message));
        // Before the box is opened, Xiamen has 13 unread notices stored under that preference key.
        assertEquals(13, SharedPreUtil.getIntValue(main, "noread_countxiamen", 0));
        SystemNoticeActivity screen = click(main, R.id.tv_mine_message_box, SystemNoticeActivity.class);
        ListView list = SystemNoticeActivity.getRefreshListView(screen).getRefreshableView();
        // Five notices plus one trailing row, the footer that loads more.
        waitFor(() -> rows(list) == 5 + 1);
        // Opening the box resets the unread count to 0; the -1 default shows the key really holds
        // 0.
        assertEquals(0, SharedPreUtil.getIntValue(main, "noread_countxiamen", -1));
        // Each click on the footer, always the last row, adds up to five notices: 5 to 10, 10 to
        // 13. At 13 another click adds none and shows the toast for resource 2131231069.
        list.getAdapter().getView(5, null, list).performClick();
        assertEquals(10 + 1, rows(list));
        list.getAdapter().getView(10, null, list).performClick();
        assertEquals(13 + 1, rows(list));
        list.getAdapter().getView(13, null, list).performClick();
        assertEquals(13 + 1, rows(list));
        assertEquals(screen.getString(2131231069), ShadowToast.getTextOfLatestToast());

        NoticeList newest = (NoticeList) list.getAdapter().getItem(0);
        // The list runs newest first, so id 13 heads it.
        assertEquals(13, newest.id);
        list.performItemClick(null, 0, 0);
        SystemNoticeDetailActivity detail = open(SystemNoticeDetailActivity.class, waitForStart(SystemNoticeDetailActivity.class));
        assertEquals(newest.title, ((TextView) detail.findViewById(R.id.detail_notice_title)).getText().toString());
        // Category "1" is the read mark, the same value the dot test writes by hand.
        assertEquals("1", new City_NoticeManager(main).selectNotice(0, 1).get(0).category);
    }

    @Test
    public void emptyStoreFetchesOnePageOfTenThenOnlyNewer() {
        MainActivity main = mine(startApp());
        // Clearing the store and resetting latest_noticeid to 0 makes the next opening fetch as if
        // it were the first.
        new City_NoticeManager(main).deletedAll();
        SharedPreUtil.putIntValue(main, "latest_noticeid", 0);
        SystemNoticeActivity screen = click(main, R.id.tv_mine_message_box, SystemNoticeActivity.class);
        waitFor(() -> SharedPreUtil.getIntValue(main, "latest_noticeid", 0) == 13);
        // From an empty store only one page of ten is saved, even though latest_noticeid moves to
        // the newest id, 13.
        assertEquals(10, new City_NoticeManager(main).selectAll().size());
        screen.finish();
        SystemNoticeActivity again = click(main, R.id.tv_mine_message_box, SystemNoticeActivity.class);
        ListView list = SystemNoticeActivity.getRefreshListView(again).getRefreshableView();
        waitFor(() -> rows(list) == 5 + 1);
        // The second opening asks only for notices newer than 13, finds none, and leaves the store
        // at ten.
        assertEquals(10, new City_NoticeManager(main).selectAll().size());
    }

    @Test
    public void unreadDotGoesOnceEveryNoticeIsRead() {
        ActivityController<MainActivity> app = startApp();
        MainActivity main = mine(app);
        waitFor(() -> shown(main, R.id.iv_red_message));
        City_NoticeManager notices = new City_NoticeManager(main);
        for (NoticeList n : notices.selectAll()) {
            // Every stored notice is marked read directly in the database, bypassing the screen.
            n.category = "1";
            notices.updateMessRead(n);
        }
        assertFalse(notices.isNotRead());
        // Pausing and resuming MainActivity makes it recheck, so the dot disappears without a
        // restart.
        app.pause().resume();
        waitFor(() -> !shown(main, R.id.iv_red_message));
    }

    @Test
    public void suggestionOpensThreadAndReplies() {
        MainActivity main = mine(startApp());
        SystemRetActivity threads = click(main, R.id.tv_mine_suggestion, SystemRetActivity.class);
        SystemAddRetActivity add = click(threads, R.id.title_drawer_right_layout, SystemAddRetActivity.class);
        ((EditText) add.findViewById(R.id.et_ret_content)).setText("5路早高峰太挤");
        add.findViewById(R.id.title_right).performClick();
        SystemRetActivity list = open(SystemRetActivity.class, waitForStart(SystemRetActivity.class));
        ListView lv = list.findViewById(R.id.ret_lv);
        // The new thread is the only row, holding the text just sent.
        waitFor(() -> rows(lv) == 1);
        Unloadlist first = (Unloadlist) lv.getAdapter().getItem(0);
        assertEquals("5路早高峰太挤", first.content);

        lv.performItemClick(null, 0, 0);
        RetDetailActivity detail = open(RetDetailActivity.class, waitForStart(RetDetailActivity.class));
        ListView chat = detail.findViewById(R.id.chatList);
        // The thread opens with its first message as the single chat row.
        assertEquals(1, rows(chat));
        ((EditText) detail.findViewById(R.id.inputEdit)).setText("希望增加班次");
        detail.findViewById(R.id.submitButton).performClick();
        // the local copy is stored once the server took the reply
        waitFor(() -> rows(chat) == 2);
        detail.finish();
        SystemRetActivity again = click(main, R.id.tv_mine_suggestion, SystemRetActivity.class);
        ListView lv2 = again.findViewById(R.id.ret_lv);
        waitFor(() -> rows(lv2) == 1);
        // Both the first message and the reply are stored under the thread's fbid.
        assertEquals(2, new RetListManager(main).selectlist(first.fbid).size());
    }

    @Test
    public void aRefusedSuggestionCanBeSentAgain() {
        MainActivity main = mine(startApp());
        SystemRetActivity threads = click(main, R.id.tv_mine_suggestion, SystemRetActivity.class);
        SystemAddRetActivity add = click(threads, R.id.title_drawer_right_layout, SystemAddRetActivity.class);
        EditText content = add.findViewById(R.id.et_ret_content);
        // Whitespace-only text is sent and refused with ret_submit_failed. The screen stays open,
        // so real text can be sent again, and it then leads to the thread list.
        content.setText("   ");
        add.findViewById(R.id.title_right).performClick();
        waitFor(() -> add.getString(R.string.ret_submit_failed).equals(ShadowToast.getTextOfLatestToast()));
        content.setText("5路早高峰太挤");
        add.findViewById(R.id.title_right).performClick();
        open(SystemRetActivity.class, waitForStart(SystemRetActivity.class));
    }

    @Test
    public void emptyMessagesAreNotSent() {
        MainActivity main = mine(startApp());
        // The "text" extra prefills the field; submitting it unchanged counts as no content, so
        // the screen stays open and nothing is stored.
        SystemAddRetActivity add = open(SystemAddRetActivity.class, new Intent().putExtra("text", "(5路)"));
        add.findViewById(R.id.title_right).performClick();
        assertEquals(add.getString(R.string.alert_no_ret_content), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, new RetListManager(main).selectDistinct().size());

        // The thread's last constructor argument, 7, is the id later passed to selectlist.
        Unloadlist thread = new Unloadlist(0, 1, "旧消息", "2025-05-01 08:00:00", 7);
        RetDetailActivity detail = open(RetDetailActivity.class, new Intent().putExtra("intent_model_ret", thread));
        EditText input = detail.findViewById(R.id.inputEdit);
        input.setText(" \n\t ");
        detail.findViewById(R.id.submitButton).performClick();
        // A reply of only spaces, newline and tab shows the toast for resource 2131230935 and
        // clears the input.
        assertEquals(detail.getString(2131230935), ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        // After one more main-looper pass, still nothing has been stored for thread 7.
        waitFor(() -> true);
        assertEquals(0, new RetListManager(main).selectlist(7).size());
    }
}
