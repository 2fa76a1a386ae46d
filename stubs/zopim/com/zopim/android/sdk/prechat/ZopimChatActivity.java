// Stand-in for the unserved Zopim chat SDK: the chat screen. The support chat service is not
// rebuilt, so this activity only says so and shows the visitor details it would have sent. It
// must be declared in the app manifest.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Support chat is not available in this build");
        VisitorInfo visitorInfo = ZopimChat.getVisitorInfo();
        if (visitorInfo != null) {
            text.append("\n\n").append(visitorInfo.getName()).append("\n").append(visitorInfo.getEmail());
        }
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        setContentView(textView);
    }
}
