/*
 * Checks under Robolectric at SDK 33 that the generated resource ID classes agree with the app's
 * packaged resources. The tests cover each ID's type and entry name, the application's label, icon
 * and theme, which styles make the window translucent, and the AdsAttrs styleable indices. The
 * tests share only the application context.
 */
package com.us.foil.ball.challenge;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        var res = context.getResources();
        for (Class<?> type : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class}) {
            for (var field : type.getFields()) {
                // R fields are static, so they are read with a null instance.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names may contain dots, which become underscores in field names, so entry
                // UnityThemeSelector.Translucent matches field UnityThemeSelector_Translucent.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void appHasLabelIconAndTheme() {
        var info = context.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void onlyTranslucentThemesAreTranslucent() {
        assertFalse(translucent(R.style.UnityThemeSelector));
        assertTrue(translucent(R.style.UnityThemeSelector_Translucent));
        assertTrue(translucent(R.style.Theme_IAPTheme));
    }

    private boolean translucent(int style) {
        var theme = context.getResources().newTheme();
        theme.applyStyle(style, true);
        // The false default applies when the style neither sets nor inherits windowIsTranslucent.
        return theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false);
    }

    @Test
    public void adsAttrsReadBackAtTheirIndices() {
        var ads = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
            .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", ads.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
        // The attribute set omits adSizes, so its index must read null, which shows it is not
        // either index that was set.
        assertNull(ads.getString(R.styleable.AdsAttrs_adSizes));
    }
}
