/*
 * Walks the crystal ball's four screens in order by tapping each screen's next button, building
 * every following screen from the intent the previous one started. Along the way it checks the
 * forecast grid's size, the dice number passed on, the result background and the return to the
 * first screen.
 */
package com.landalia.loveletterqrcode.crystalball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.landalia.loveletterqrcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrystalballTest {

    @Test
    public void goesRoundItsFourScreensBackToTheFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrystalballRunActivity.class);
        intent = next(Robolectric.buildActivity(CrystalballRunActivity.class, intent).setup().get(), InstructionActivity.class);
        intent = next(Robolectric.buildActivity(InstructionActivity.class, intent).setup().get(), ForecastActivity.class);

        Activity forecast = Robolectric.buildActivity(ForecastActivity.class, intent).setup().get();
        assertEquals(60, ((GridView) forecast.findViewById(R.id.grid)).getAdapter().getCount());
        intent = next(forecast, ResultActivity.class);
        // The default of -1 makes a missing extra fail the range check; a value that is present
        // must lie between 0 and 11.
        int diceNum = intent.getIntExtra("diceNum", -1);
        assertTrue(diceNum >= 0 && diceNum < 12);

        Activity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertNotNull(result.findViewById(R.id.resultLayout).getBackground());
        next(result, CrystalballRunActivity.class);
    }

    /** Taps the screen's next button; the screen finishes and starts the given one. */
    private static Intent next(Activity screen, Class<?> expected) {
        screen.findViewById(R.id.nextImageview).performClick();
        // Each screen must finish itself when it moves on, so going round the loop never grows the
        // back stack.
        assertTrue(screen.isFinishing());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }
}
