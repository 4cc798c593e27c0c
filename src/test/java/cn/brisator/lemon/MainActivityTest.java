/*
 * Runs the activity under Robolectric to check drawing against styled attributes, heart color
 * toggling on click, animation timing, that the left button moves only the left lemon, and the
 * about dialog.
 */
package cn.brisator.lemon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final PercentLemon left = activity.findViewById(R.id.lemonLeft);

    @Test
    public void lemonDrawsItsAttributesAndClicksSwitchTheHeart() {
        PercentLemon lemon = new PercentLemon(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.percent, "40").addAttribute(R.attr.heartColor, "#ff0000").build());
        // Expected heart colors before each draw: the red attribute, then the default clicked
        // yellow after one click, then red again after the second click.
        for (int color : new int[] {0xffff0000, 0xffffff00, 0xffff0000}) {
            Canvas canvas = new Canvas();
            lemon.draw(canvas);
            // 40 percent times 3.6 degrees gives a 144-degree sweep.
            assertEquals(144, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0);
            assertEquals("40%", shadowOf(canvas).getDrawnTextEvent(0).text);
            assertEquals(color, shadowOf(canvas).getDrawnCircle(0).paint.getColor());
            lemon.performClick();
        }
    }

    @Test
    public void setPercentReachesTargetAfterDuration() {
        // With the choreographer paused, the animation advances only as the loop below idles the
        // main looper in 10 ms steps.
        ShadowChoreographer.setPaused(true);
        left.setPercent(50);
        for (int millis = 10; millis <= 1100; millis += 10) {
            ShadowLooper.idleMainLooper(10);
            // At 500 ms the animation must be strictly between its start of 0 and its target of
            // 50.
            assertTrue(millis != 500 || left.getPercent() > 0 && left.getPercent() < 50);
        }
        // Running to 1100 ms leaves slack past the animation's end for the final frame.
        assertEquals(50, left.getPercent());
    }

    @Test
    public void buttonLeftMovesOnlyLemonLeft() {
        Button button = activity.findViewById(R.id.buttonLeft);
        assertEquals("随机进度", button.getText().toString());
        // A random draw can yield 0, so up to five clicks are tried before asserting a nonzero
        // percent.
        for (int i = 0; i < 5 && left.getPercent() == 0; i++) {
            button.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(left.getPercent() > 0 && left.getPercent() <= 100);
        assertEquals(0, ((PercentLemon) activity.findViewById(R.id.lemonRight)).getPercent());
    }

    @Test
    public void aboutShowsTheAppName() {
        shadowOf(activity).clickMenuItem(R.id.action_about);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("关于", dialog.getTitle().toString());
        assertEquals("Lemon", dialog.getMessage().toString());
    }
}
