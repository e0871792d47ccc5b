/*
 * Robolectric tests that load the app's merged manifest and generated resources inside the JVM and
 * check them against fixed expectations. Each test reads through the shared Application and
 * Resources fields: permissions and application info, then every id in the R classes, colour state
 * lists, an inflated layout tree, styled attributes, a raw text file and two themes. A helper
 * walks the inflated view tree so the layout test can compare it against one ordered list.
 */
package it.telrovio.balls.bubble_shooter.frog.puzzle_games.quest.puzzles.deluxe.ball.match.shooter.arcade.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner supplies the Android framework, so getApplication and the resource
 * lookups work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void appDeclaresAndUsesTheC2dMessagePermission() throws Exception {
        PackageManager pm = app.getPackageManager();
        // The expected name is built from R's package. The loop then checks that all three
        // constants resolve to it with signature protection.
        String name = R.class.getPackage().getName() + ".permission.C2D_MESSAGE";
        for (String constant : new String[] {Manifest.permission.C2D_MESSAGE,
                com.cyroren.unity.Manifest.permission.C2D_MESSAGE,
                com.cyroren.apptracker_sdk.tracking.Manifest.permission.C2D_MESSAGE}) {
            // If the permission is not declared, this throws NameNotFoundException, and the
            // declared throws Exception turns that into a test failure.
            PermissionInfo info = pm.getPermissionInfo(constant, 0);
            assertEquals(name, info.name);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        }
        assertTrue(Arrays.asList(pm.getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(name));
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
    }

    @Test
    public void everyIdNamesAResourceOfItsTypeAndName() throws Exception {
        int count = 0;
        // R.styleable is skipped because its fields include int arrays, on which getInt would
        // throw, and attribute indexes rather than resource ids.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type == R.styleable.class ? new Field[0] : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Dots in entry names become underscores in field names. For example, the style
                // entry Theme.IAPTheme is the field Theme_IAPTheme used below.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                // Each string must start with a capital letter followed by at least one word
                // character, space, comma, period or question mark.
                if (type == R.string.class) assertTrue(res.getString(id).matches("[A-Z][\\w ,.?]+"));
                if (type == R.drawable.class) assertTrue(app.getDrawable(id) != null);
                count++;
            }
        }
        // Adding or removing any id in the checked R classes changes this total, so the test must
        // be updated with it.
        assertEquals(100, count);
    }

    @Test
    public void signInTextColoursFollowTheState() {
        int enabled = android.R.attr.state_enabled;
        // Each state set is paired by index with a suffix in picked. For example, focused plus
        // enabled must give the colour named after the list plus _focused.
        int[][] states = {{}, {enabled, android.R.attr.state_focused}, {enabled, android.R.attr.state_pressed}, {enabled}};
        String[] picked = {"_disabled", "_focused", "_pressed", "_default"};
        for (int list : new int[] {R.color.common_google_signin_btn_text_dark, R.color.common_google_signin_btn_text_light}) {
            ColorStateList colors = res.getColorStateList(list, null);
            for (int i = 0; i < states.length; i++) {
                // getResourceName gives the full package:type/name form, so getIdentifier needs no
                // separate type or package. It returns 0 if no such colour exists.
                int id = res.getIdentifier(res.getResourceName(list) + picked[i], null, null);
                assertEquals(res.getColor(id, null), colors.getColorForState(states[i], 0));
            }
        }
    }

    @Test
    public void notificationLayoutHoldsItsFiveViews() {
        List<String> views = new ArrayList<>();
        collect(LayoutInflater.from(app).inflate(R.layout.onesignal_bgimage_notif_layout, null), views);
        // The order is a depth-first pre-order, so the relative layout comes first and each parent
        // precedes its children.
        assertEquals(Arrays.asList("RelativeLayout -1",
                "LinearLayout " + R.id.os_bgimage_notif_bgimage_align_layout,
                "ImageView " + R.id.os_bgimage_notif_bgimage, "ImageView " + R.id.os_bgimage_notif_bgimage_right_aligned,
                "TextView " + R.id.os_bgimage_notif_title, "TextView " + R.id.os_bgimage_notif_body), views);
    }

    private static void collect(View view, List<String> views) {
        // Views without an id report -1 (View.NO_ID), as the root entry above expects.
        views.add(view.getClass().getSimpleName() + " " + view.getId());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    @Test
    public void styledAttributesComeBackAtTheirIndexes() {
        // One attribute set serves three styleables. Each obtainStyledAttributes call reads only
        // the attributes named in its own array.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_width")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .addAttribute(R.attr.scopeUris, "profile")
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adSizes, "FULL_BANNER")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();
        TypedArray a = app.obtainStyledAttributes(set, R.styleable.LoadingImageView);
        // Enum and flag values arrive as their declared ints, here 1 for adjust_width and, below,
        // 2 for icon_only and 1 for light.
        assertEquals(1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        a = app.obtainStyledAttributes(set, R.styleable.SignInButton);
        assertEquals(2, a.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, a.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertEquals("profile", a.getString(R.styleable.SignInButton_scopeUris));
        a = app.obtainStyledAttributes(set, R.styleable.AdsAttrs);
        // The three strings are joined with spaces so a single assertion checks all of them in
        // order.
        assertEquals("BANNER FULL_BANNER unit", a.getString(R.styleable.AdsAttrs_adSize) + " "
                + a.getString(R.styleable.AdsAttrs_adSizes) + " " + a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void integerAndKeepList() throws Exception {
        assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
        // Try-with-resources closes the raw stream. The bytes are decoded with the platform
        // default charset before the substring search.
        try (InputStream in = res.openRawResource(R.raw.consumer_onesignal_keep)) {
            assertTrue(new String(in.readAllBytes()).contains(
                    "tools:keep=\"@layout/onesignal_bgimage_notif_layout,@drawable/ic_os_notification_fallback"));
        }
    }

    @Test
    public void themesApply() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.UnityThemeSelector, true);
        // TypedArray indexes follow this array's order: index 0 is windowFullscreen and index 1 is
        // windowNoTitle.
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen, android.R.attr.windowNoTitle});
        assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false));
        // A fresh theme keeps the first style's attributes from leaking into the check of the
        // second.
        theme = res.newTheme();
        theme.applyStyle(R.style.Theme_IAPTheme, true);
        assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }
}
