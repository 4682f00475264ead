/*
 * Exercises the coin purchase popup and the club applications list against the test server. The
 * popup is opened through the app router. The helpers wait until the balance fetched from the
 * server is shown, then pick an amount and a pay channel and capture the pay-page intent. The
 * purchase test follows that page over HTTP to the server's order list, marks the order paid, and
 * checks that the popup and the Mine tab pick up the new balance. The club test accepts and
 * refuses applications and checks each row's result, and the last test checks that a dismissed
 * popup stays closed while its request fails.
 */
package com.dalretec.rabbitapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.rabbitapp.module.club.activity.ClubApplyListActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.core.common.router.AppRouterManager;
import cn.mimilive.sysm.R;
import stub.server.ClubEndpoints;
import stub.server.PayEndpoints;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CoinsClubTest extends AppTestBase {

    /** Opens the buy-coins popup as the app does, through its router, once the server's goods show. */
    private static View openCoins(Activity activity, String balance) {
        AppRouterManager.getInstance().showChargePopup(activity);
        // The popup is found through the application shadow as the most recently created
        // PopupWindow, so it must be opened before any other popup.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView balanceView = popup.findViewById(R.id.charge_tv);
        // The balance label doubles as the sign that the server's answer has arrived, because it
        // is filled from the same load.
        waitFor(() -> balanceView.getText().toString().equals(balance));
        return popup;
    }

    /** Picks an amount and a pay channel, taps the button, and returns the pay page it opened. */
    private static Uri buy(Activity activity, View popup, int amount, int channel) {
        // The indexes are child view positions, which match adapter positions only while every row
        // is laid out from the top.
        click(((RecyclerView) popup.findViewById(R.id.charge_rv)).getChildAt(amount));
        click(((RecyclerView) popup.findViewById(R.id.pay_rv)).getChildAt(channel));
        click(popup.findViewById(R.id.sure_btn));
        // The sure button is expected to open the pay page as an ACTION_VIEW intent, whose data
        // URI carries the order's query parameters.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void coinPopupShowsServerGoodsAndOpensPayPage() {
        StandInServer.User user = signIn();
        MainActivity main = launch(MainActivity.class);
        View popup = openCoins(main, "当前余额：0");
        assertEquals("充值金币", ((TextView) popup.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView amounts = popup.findViewById(R.id.charge_rv);
        assertEquals(3, amounts.getAdapter().getItemCount());
        assertEquals("300", ((TextView) amounts.getChildAt(1).findViewById(R.id.num_tv)).getText().toString());

        // With no amount or channel chosen yet, the button is expected to show an error toast and
        // start nothing.
        click(popup.findViewById(R.id.sure_btn));
        assertEquals("充值错误", lastToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        Uri page = buy(main, popup, 1, 1);
        assertTrue(amounts.getChildAt(1).isSelected());
        // Amount index 1 and channel index 1 are expected to map to product "p30" and pay mode
        // "wxpay".
        assertEquals("p30", page.getQueryParameter("productid"));
        assertEquals("wxpay", page.getQueryParameter("paymode"));
        assertEquals(user.userid, page.getQueryParameter("userid"));
    }

    @Test
    public void payPageOrderStaysUnpaidUntilPaid() throws Exception {
        StandInServer.User user = signIn();
        user.profile.put("gender", "1");
        saveProfile(user);
        MainActivity main = launch(MainActivity.class);
        Uri page = buy(main, openCoins(main, "当前余额：0"), 0, 0);

        // The browser loads the pay page; the billing stand-in takes the order unpaid.
        try (InputStream in = new URL(server.baseUrl() + page.getPath() + "?" + page.getEncodedQuery()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("unpaid"));
        }
        PayEndpoints pay = server.endpoints(PayEndpoints.class);
        PayEndpoints.Order order = pay.orders().get(0);
        assertEquals("p6", order.productid);
        assertEquals("alipay", order.paymode);
        assertFalse(order.paid);
        assertEquals(0, pay.balance(user.userid));
        // Reopening before payment must still show a zero balance, which shows that creating an
        // order adds no coins.
        openCoins(main, "当前余额：0");

        pay.markPaid(order);
        // After markPaid, the balance reads 60 for product "p6".
        openCoins(main, "当前余额：60");
        // The coins bought are the account's one balance, which the Mine tab shows.
        openMineTab(main, "60");
    }

    private static RecyclerView recycler(View view) {
        // A depth-first search that returns the first RecyclerView in pre-order, or null when the
        // tree has none; the loop condition also ends the search at views that are not groups.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The row bound at an adapter position: a changed row's old view may still stand among the children. */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void clubApplicationsAreAcceptedRefusedAndOpened() {
        signIn();
        ClubEndpoints club = server.endpoints(ClubEndpoints.class);
        StandInServer.User first = server.addUser("13900000002", "secret2");
        first.profile.put("nickname", "小兔");
        ClubEndpoints.Apply accepted = club.addApply("r1", first);
        ClubEndpoints.Apply refused = club.addApply("r1", server.addUser("13900000003", "secret3"));
        // This application belongs to room r2, so the r1 list must stop at two rows.
        club.addApply("r2", server.addUser("13900000004", "secret4"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubApplyListActivity.class).putExtra("data", "r1");
        ClubApplyListActivity activity = Robolectric.buildActivity(ClubApplyListActivity.class, intent).setup().get();
        RecyclerView list = recycler(activity.getWindow().getDecorView());
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("小兔", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        click(row.findViewById(R.id.tv_accept));
        // Accepting is expected to set the server status to "1" and refusing to set it to "2"; the
        // row text is awaited separately, since it updates after the server answers.
        waitFor(() -> "1".equals(accepted.status));
        // Rows are read again by adapter position after each change, because the earlier child
        // view may be stale.
        waitFor(() -> "已同意".equals(((TextView) row(list, 0).findViewById(R.id.tv_result)).getText().toString()));
        click(row(list, 1).findViewById(R.id.tv_refuse));
        waitFor(() -> "2".equals(refused.status));
        waitFor(() -> "已拒绝".equals(((TextView) row(list, 1).findViewById(R.id.tv_result)).getText().toString()));
        assertEquals("已同意", ((TextView) row(list, 0).findViewById(R.id.tv_result)).getText().toString());
        // Once a row is accepted, its accept button is expected to be hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_accept).getVisibility());

        // Tapping the row itself is expected to open the applicant's profile, with their user id
        // as the "friendid" extra.
        click(row(list, 0));
        Intent profile = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalretec.rabbitapp.module.home.FriendDetailsActivity", profile.getComponent().getClassName());
        assertEquals(first.userid, profile.getStringExtra("friendid"));
    }

    @Test
    public void coinPopupClosedWhileGoodsFailStaysClosed() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // Pointing the API at port 1 on the loopback address is meant to make the goods request
        // fail.
        ApiGenerator.setHost("http://127.0.0.1:1");
        AppRouterManager.getInstance().showChargePopup(main);
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.dismiss();
        // Advances the main looper by 11 seconds so that any delayed failure handling runs before
        // the check that the popup did not come back.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(window.isShowing());
    }
}
