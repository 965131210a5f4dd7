/*
 * Checks the message box against the server in three steps. It first reads the message list
 * straight from the server to get the first message's title and unread flag. It then opens the box
 * by its link, finds that message's row, and taps it. Once the content screen shows the same
 * title, a second direct read must report it read, and a freshly opened box must hide the row's
 * new marks.
 */
package jp.quatenex.linefortune.android.page.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.my.message.MessageBoxActivity;
import jp.quatenex.linefortune.android.page.my.message.MessageContentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H9: the message box link lists the server's messages; opening one shows it, and the box then lists it as read. */
@RunWith(AndroidHostRunner.class)
public class MessageBoxJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-messages");

    @Test
    public void openedMessageIsShownAndRead() throws Exception {
        JsonObject welcome = MyJobs.call(server.port(), "GET", "/v1/message-boxes", server.token(), null).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertFalse(welcome.get("read").getAsBoolean());
        String title = welcome.get("title").getAsString();

        MessageBoxActivity box = MyJobs.openLink("linefortune://my/messagebox", MessageBoxActivity.class);
        MyJobs.waitFor(() -> MyJobs.textStarting(box.getWindow().getDecorView(), title) != null);
        jp.quatenex.linefortune.android.OnScreen.picture(box, "h9-message-box");
        TextView row = MyJobs.textStarting(box.getWindow().getDecorView(), title);
        // Climbs from the title text up to the child of the RecyclerView, so item is the whole row
        // that holds the new marks.
        View item = row;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // Either of the two new marks being visible counts as unread.
        assertTrue(item.findViewById(R.id.iv_new1).getVisibility() == View.VISIBLE || item.findViewById(R.id.iv_new2).getVisibility() == View.VISIBLE);
        MyJobs.tap(item);

        MessageContentActivity message = MyJobs.next(box, MessageContentActivity.class);
        MyJobs.waitFor(() -> MyJobs.textStarting(message.findViewById(R.id.tv_title), title) != null);
        jp.quatenex.linefortune.android.OnScreen.picture(message, "h9-message");
        JsonObject after = MyJobs.call(server.port(), "GET", "/v1/message-boxes", server.token(), null).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(welcome.get("id"), after.get("id"));
        assertTrue(after.get("read").getAsBoolean());

        // openLink clears the remembered screens and starts the launch again, so this box loads
        // its list anew from the server.
        MessageBoxActivity again = MyJobs.openLink("linefortune://my/messagebox", MessageBoxActivity.class); // the read state comes back
        MyJobs.waitFor(() -> MyJobs.textStarting(again.getWindow().getDecorView(), title) != null);
        View readRow = MyJobs.textStarting(again.getWindow().getDecorView(), title);
        while (!(readRow.getParent() instanceof RecyclerView)) readRow = (View) readRow.getParent();
        // A read row must have both marks GONE, not merely invisible.
        assertEquals(View.GONE, readRow.findViewById(R.id.iv_new1).getVisibility());
        assertEquals(View.GONE, readRow.findViewById(R.id.iv_new2).getVisibility());
    }
}
