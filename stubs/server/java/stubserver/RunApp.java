/*
 * Starts the program here: the stand-in server on a free port of 127.0.0.1, then the app from its
 * launcher activity under Robolectric (its host on this machine), going on as a user would with the
 * seed's customer code and login, and printing what each screen it reaches shows.
 * Run: mvn -B test -Dtest=RunApp
 */
package stubserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        System.setProperty("server.url", new StubServer().start(0));
        Activity screen = show(Robolectric.buildActivity(StartActivity.class).setup().get(), 5000);
        while (screen != null) {
            if (screen.findViewById(R.id.editcode) != null) {
                ((EditText) screen.findViewById(R.id.editcode)).setText("1001");
                screen.findViewById(R.id.login_img).performClick();
            } else if (screen.findViewById(R.id.login_tv) != null) {
                ((EditText) screen.findViewById(R.id.edittext)).setText("zhang");
                ((EditText) screen.findViewById(R.id.text4)).setText("123456");
                screen.findViewById(R.id.login_tv).performClick();
            } else {
                show(screen, 3000);
                return;
            }
            screen = show(screen, 3000);
        }
    }

    /** Prints the screen's texts and list rows, waits, and returns the screen it opened, if any. */
    private static Activity show(Activity activity, long wait) throws InterruptedException {
        long end = System.currentTimeMillis() + wait;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        System.out.println("\n== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        if (next == null) {
            return null;
        }
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                System.out.println("   - " + (item instanceof Map ? ((Map<?, ?>) item).get("menuName") : item));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
