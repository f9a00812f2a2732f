/*
 * Shows the message thread of one feedback entry passed in the intent extra intent_model_ret. Its
 * rows are loaded from RetListManager by the entry's fbid into a ChattingAdapter. Sending is
 * handled by RetDetailSendClickListener, which is built at construction with this activity. The
 * static accessors expose the input box, button, manager, id and type, and refreshList runs the
 * load again.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.ChattingAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetDetailSendClickListener;

public class RetDetailActivity extends BaseActivity {

    protected static final String TAG = "MainActivity";

    private List<Unloadlist> retList = new ArrayList<Unloadlist>();
    private ListView chatList;

    private EditText inputEdit;
    private Button submitButton;
    private ChattingAdapter chatAdapter;
    private PopupWindow popup = null;
    private Unloadlist selectedRet;
    /**
     * Passed out through getRetType; it stays "2" because nothing in this class assigns it.
     */
    private String retType = "2";
    private String retContent = "";
    private RetListManager listManager;
    private long retId;

    /**
     * 提交按钮点击监听
     */
    private View.OnClickListener submitListener = new RetDetailSendClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.tab_chat_activity);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        setTitleText(R.string.main_system);
        // The manager must exist before initList, which queries it.
        listManager = new RetListManager(context);
        chatList = (ListView) findViewById(R.id.chatList);
        submitButton = (Button) findViewById(R.id.submitButton);
        inputEdit = (EditText) findViewById(R.id.inputEdit);
        submitButton.setOnClickListener(submitListener);
        initList();
    }

    private void initList() {
        // The extra is required: without it selectedRet is null and reading fbid throws.
        selectedRet = (Unloadlist) getIntent().getSerializableExtra("intent_model_ret");
        retId = selectedRet.fbid;
        // Each call replaces the list and builds a new adapter on it, so a refresh picks up rows
        // stored since the last load.
        retList = listManager.selectlist(retId);
        chatAdapter = new ChattingAdapter(this, retList);
        chatAdapter.notifyDataSetChanged();
        chatList.setAdapter(chatAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar right button is swallowed; other ids go to the base handler.
            case R.id.title_right:
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void desotryItems() {

    }

    /**
     * Both context accessors return the same field.
     */
    public static ChattingAdapter getChatAdapter(RetDetailActivity activity) { return activity.chatAdapter; }

    public static android.content.Context getChatContext(RetDetailActivity activity) { return activity.context; }

    public static EditText getInputEdit(RetDetailActivity activity) { return activity.inputEdit; }

    public static android.content.Context getListContext(RetDetailActivity activity) { return activity.context; }

    public static RetListManager getListManager(RetDetailActivity activity) { return activity.listManager; }

    public static long getRetId(RetDetailActivity activity) { return activity.retId; }

    public static String getRetType(RetDetailActivity activity) { return activity.retType; }

    public static Unloadlist getSelectedRet(RetDetailActivity activity) { return activity.selectedRet; }

    public static Button getSubmitButton(RetDetailActivity activity) { return activity.submitButton; }

    /**
     * Rebuilds the list and the adapter from the manager through initList.
     */
    public static void refreshList(RetDetailActivity activity) { activity.initList(); }
}
