// Stand-in for the NetEase IM UI kit's one-to-one chat screen: whom the session is with, its text
// messages (sent and received, newest last), and a text field whose send hands the text to the IM
// service.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class P2PMessageActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";

    public ArrayAdapter<String> messages;
    public EditText input;
    public Button send;
    private String account;

    private final Observer<List<IMMessage>> receiver = received -> {
        for (IMMessage m : received) {
            // Only text messages from this account are listed, whatever their session type; the UI
            // kit shows every message type of the session.
            if (m.getMsgType() == MsgTypeEnum.text && account.equals(m.getFromAccount())) messages.add(m.getContent());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(account);
        root.addView(title);
        ListView list = new ListView(this);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (IMMessage m : NIMClient.textsWith(account)) messages.add(m.getContent());
        list.setAdapter(messages);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return;
        // Only plain text can be sent, and it is listed at once with no send status, unlike the UI
        // kit's screen.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text), false);
        messages.add(text);
        input.setText("");
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);
        super.onDestroy();
    }
}
