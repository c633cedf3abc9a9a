/*
 * Checks the screens that follow the splash: the no-ads purchase screen with its plans, restore
 * dialog and terms link, the privacy page it opens, the PreHome tiles, and the Home tiles, back
 * press and language change. noAds builds the no-ads screen with the extra SPLASH=FROM_SPLASH.
 * started returns the class name of the next started activity and throws if none was started. Each
 * test builds fresh activities, but Home.fromFeatureMain is static, and the language test changes
 * the default locale, which it sets back to US at the end.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.BlendFrames;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.Double_All_Activity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.ExitNewActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LanguageSelectionActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.No_Ads_Activity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PreHomeActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PrivacyPolicy;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SelectedCategoryActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.Single_All_FramesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** The no-ads screen, the privacy page, PreHome's tiles and Home's tiles. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private No_Ads_Activity noAds() {
        return Robolectric.buildActivity(No_Ads_Activity.class,
                new Intent(app, No_Ads_Activity.class).putExtra("SPLASH", "FROM_SPLASH")).setup().get();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void choosingYearlyAndSubscribingLeavesTheUserUnpaid() {
        No_Ads_Activity screen = noAds();
        // Choosing yearly sets checkPlan to YEARLY and shows the most-popular badge.
        screen.yearly.performClick();
        assertEquals("YEARLY", screen.checkPlan);
        assertEquals(View.VISIBLE, screen.mostPopular.getVisibility());
        screen.continueBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After continue and 5 s of idling, produtID is yearly_sub_id, yet ITEM_OWNED is still
        // false, so choosing and continuing alone grant nothing.
        assertEquals("yearly_sub_id", screen.produtID);
        assertFalse(app.getSharedPreferences("SUBSCRIBE", Context.MODE_PRIVATE).getBoolean("ITEM_OWNED", false));
    }

    @Test
    public void restoreWithoutPurchaseShowsItsDialog() {
        No_Ads_Activity screen = noAds();
        screen.restoreLinear.performClick();
        // getLatestDialog returns the last dialog shown, which here must be the restore dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.restore_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void termsOpenThePrivacyPolicyPage() {
        No_Ads_Activity screen = noAds();
        screen.iapTermsConditions.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
        WebView web = policy.findViewById(R.id.webView);
        assertEquals("file:///android_asset/blackhash_privacy_policy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void closeGoesToPreHome() {
        No_Ads_Activity screen = noAds();
        screen.goHome.performClick();
        assertEquals(PreHomeActivity.class.getName(), started(screen));
    }

    @Test
    public void preHomeTilesReachHomeAndBlendFrames() {
        // Both permissions are granted first, so the single-frames tap is expected to start
        // BlendFrames directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        PreHomeActivity preHome = Robolectric.buildActivity(PreHomeActivity.class).setup().get();
        preHome.singleFrames.performClick();
        Intent single = shadowOf(preHome).getNextStartedActivity();
        assertEquals(BlendFrames.class.getName(), single.getComponent().getClassName());
        assertEquals("SINGLE", single.getStringExtra("FROM_FEATURE"));
        // A new PreHome is built so that the home tap runs on a screen that has not started
        // anything yet.
        preHome = Robolectric.buildActivity(PreHomeActivity.class).setup().get();
        preHome.homeButton.performClick();
        Intent home = shadowOf(preHome).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // fromSave is passed as the string "true", not as a boolean.
        assertEquals("true", home.getStringExtra("fromSave"));
    }

    @Test
    public void homeTilesReachTheirScreens() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Each row pairs a view id with the screen class it should start; both category tiles lead
        // to SelectedCategoryActivity.
        Object[][] tiles = {
                {R.id.home_single_frames, Single_All_FramesActivity.class},
                {R.id.home_double_frames, Double_All_Activity.class},
                {R.id.home_photo_blend, PhotoBlend.class},
                {R.id.home_single_category, SelectedCategoryActivity.class},
                {R.id.home_double_category, SelectedCategoryActivity.class},
                {R.id.home_frames_list, MainActivity.class},
                {R.id.home_album, AlbumActivity.class},
                {R.id.home_language, LanguageSelectionActivity.class},
                {R.id.home_more_apps, ExitAppActivity.class},
        };
        // The taps run in table order on one Home. started takes each intent off the queue, so
        // each assertion sees only the tile just tapped.
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), started(home));
        }
        // fromFeatureMain is static, so its value outlives this Home instance and depends on the
        // order of the taps above.
        assertEquals("DOUBLE", Home.fromFeatureMain);
        home.onBackPressed();
        assertEquals(ExitNewActivity.class.getName(), started(home));
    }

    @Test
    public void languageChosenFromHomeComesBackToHomeInThatLanguage() {
        // The controller is kept so that the same Home can be read again after the language
        // result.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        home.findViewById(R.id.home_language).performClick();
        Intent asked = shadowOf(home).getNextStartedActivity();
        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class, asked).setup().get();
        language.frenchLinear.performClick();
        language.checkLanguage.performClick();
        assertTrue(language.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        // The language screen returns RESULT_OK and starts nothing itself; Home is expected to act
        // on the result.
        assertEquals(null, shadowOf(language).getNextStartedActivity());
        // Hands the result intent back to Home with the original request intent, as the system
        // would when the language screen finishes.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, shadowOf(language).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, Home's configuration reports French.
        assertEquals("fr", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Resets the JVM default locale so that later tests see US.
        Locale.setDefault(Locale.US);
    }
}
