/*
 * Drives the Settings area end to end against AppServer. It covers the personal-info form's check
 * order and save round trip, and the update check through download, signature comparison and
 * installer intent. It also covers the already-newest case, feedback submission, and the about
 * screen's permission-gated call. Most tests first log in through logInHere, which takes the
 * recorded MainActivity start so it is not mistaken for a start the test causes. Dialogs are found
 * by fragment tag, snackbars by the design library's text id, and toasts through lastToast.
 */
package com.calvario.waterhome;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvario.waterhome.app.constant.CommonConstant;
import com.calvario.waterhome.mvp.ui.activity.AboutUsActivity;
import com.calvario.waterhome.mvp.ui.activity.FeedbackActivity;
import com.calvario.waterhome.mvp.ui.activity.PersonalInfoActivity;
import com.calvario.waterhome.mvp.ui.activity.SettingActivity;
import com.calvario.waterhome.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import standin.server.AppServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends ServerTestCase {

    /**
     * The update archive's file name. It is a resource beside AppServer, it is the last segment of
     * the download URL the service receives, and it names the cache copy.
     */
    private static final String UPDATE = "waterhome-update.apk";

    private static void logInHere() throws Exception {
        shadowOf(logIn(PHONE, PASSWORD)).getNextStartedActivity();   // MainActivity, not run here
    }

    private static AppCompatActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns null once no fragment with that tag is attached, which lets tests assert that a
     * dialog has closed.
     */
    private static View dialog(AppCompatActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * RadioGroup reports -1 when nothing in the group is checked.
     */
    private static int checked(Activity activity, int group) {
        return ((RadioGroup) activity.findViewById(group)).getCheckedRadioButtonId();
    }

    /**
     * Reads the toast right after the click settles, so it only suits checks the form makes on the
     * main thread before any request is sent.
     */
    private static void save(Activity info, String toast) {
        click(info, R.id.btn_save);
        assertEquals(toast, lastToast());
    }

    /** Opens the birthday dialog once the profile has answered, i.e. when it starts from year. */
    private static DatePicker birthdayPicker(AppCompatActivity info, int year) throws Exception {
        // Each round clicks again because the dialog shows whatever date the screen held at the
        // time of the click. The loop stops only once the profile response has been applied.
        waitFor(() -> {
            click(info, R.id.ll_birthday);
            return ((DatePicker) dialog(info, "DIALOG").findViewById(R.id.date_picker)).getYear() == year;
        });
        return (DatePicker) dialog(info, "DIALOG").findViewById(R.id.date_picker);
    }

    @Test
    public void personalInfoChecksInOrderSavesAndShowsWhatWasSaved() throws Exception {
        logInHere();
        AppCompatActivity setting = settings();
        click(setting, R.id.ll_personal_info);
        AppCompatActivity info = (AppCompatActivity) Robolectric.buildActivity(PersonalInfoActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The empty form reports missing fields in a fixed order: sex, birthday, height, then
        // weight. Each step fills one field and expects the message for the next.
        save(info, "请选择性别");
        click(info, R.id.ll_sex);
        dialog(info, "DIALOG").findViewById(R.id.tv_female).performClick();
        assertEquals("女", text(info, R.id.tv_sex));
        save(info, "请选择出生日期");
        DatePicker picker = birthdayPicker(info, 1990);          // the profile has no birthday yet
        assertEquals(0, picker.getMonth());
        assertEquals(1, picker.getDayOfMonth());
        // DatePicker months are zero-based, so (1985, 4, 7) is shown as 1985-5-7.
        picker.updateDate(1985, 4, 7);
        dialog(info, "DIALOG").findViewById(R.id.tv_confirm).performClick();
        assertEquals("1985-5-7", text(info, R.id.tv_birthday));
        save(info, "请输入身高");
        type(info, R.id.edit_height, "170");
        save(info, "请输入体重");
        type(info, R.id.edit_weight, "60");
        click(info, R.id.rb_sportLess);
        click(info, R.id.rb_eatGeneral);
        // Emptying height after the later fields are filled shows that the height check still runs
        // first and the screen stays open.
        type(info, R.id.edit_height, "");
        save(info, "请输入身高");                                 // a harmless mistake keeps the screen
        assertFalse(info.isFinishing());
        type(info, R.id.edit_height, "170");
        click(info, R.id.btn_save);
        // The save finishes asynchronously, so the toast is read only after the screen is
        // finishing.
        waitFor(info::isFinishing);
        assertEquals("保存成功", lastToast());

        // A new screen loads the profile from the server, so these assertions check what was
        // stored. The wait on the birthday label makes sure the response has been applied before
        // the other fields are read.
        AppCompatActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor(() -> "1985-5-7".equals(text(again, R.id.tv_birthday)));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("170", text(again, R.id.edit_height));
        assertEquals("60", text(again, R.id.edit_weight));
        assertEquals(R.id.rb_sportLess, checked(again, R.id.rg_sport));
        // The constitution group was not touched in this test; this asserts the value the round
        // trip returns for it.
        assertEquals(R.id.rb_consititutionMore, checked(again, R.id.rg_consititution));
        assertEquals(R.id.rb_eatGeneral, checked(again, R.id.rg_eat));
        picker = birthdayPicker(again, 1985);
        // The reopened picker starts from the saved date: month index 4 and day 7.
        assertEquals(4, picker.getMonth());
        assertEquals(7, picker.getDayOfMonth());
    }

    /** Logs in, checks for updates in Settings, sees the stand-in's version and confirms: the intent fired. */
    private static Intent confirmUpdate() throws Exception {
        logInHere();
        AppCompatActivity setting = settings();
        click(setting, R.id.ll_check_update);
        // The version check is a network request, so the dialog appears asynchronously.
        waitFor(() -> dialog(setting, "DialogUpdateApp") != null);
        View dialog = dialog(setting, "DialogUpdateApp");
        assertEquals("V2.0.0", text(dialog, R.id.tv_version));
        assertEquals("1. 新增滤芯寿命提醒\n2. 优化设备连接速度", text(dialog, R.id.tv_message));
        for (int button : new int[]{R.id.btn_cancel, R.id.btn_confirm}) {
            assertEquals(1, ((TextView) dialog.findViewById(button)).getLineCount());   // the dialog keeps its width
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Idling lets the dismissal complete before the fragment lookup expects it gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(setting, "DialogUpdateApp"));
        Intent start = shadowOf(setting).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // The service gets the full download URL under KEY_CONTENT, built from the server's base
        // URL plus /download/ and UPDATE.
        assertEquals(server.baseUrl() + "/download/" + UPDATE, start.getStringExtra("KEY_CONTENT"));
        return start;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Runs DownloadService on the intent, the installed app signed like the update or not. Robolectric
     * reads the archive's package but not its signatures (its jar verifier needs native code), so the
     * test registers the file's package with the signer the JDK verifies.
     */
    private static DownloadService download(Intent start, boolean signedAlike) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This cache copy is also the byte reference the installer test compares the saved file
        // against.
        File copy = new File(app.getCacheDir(), UPDATE);
        Files.copy(AppServer.class.getResourceAsStream(UPDATE), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        PackageInfo archive = app.getPackageManager().getPackageArchiveInfo(copy.getPath(), 0);
        try (JarFile jar = new JarFile(copy)) {
            JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            // The JDK fills in an entry's certificates only after the entry has been read to the
            // end, so the read must come before getCertificates. The first certificate is taken as
            // the signer.
            jar.getInputStream(manifest).readAllBytes();
            archive.signatures = new Signature[]{new Signature(manifest.getCertificates()[0].getEncoded())};
        }
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Registered under the path the service saves to, so the service's archive lookup on the
        // downloaded file returns this signed info.
        pm.setPackageArchiveInfo(new File(CommonConstant.PATH_SAVE, "water.apk").getPath(), archive);
        // The installed app gets either the archive's own signature or a different one, and that
        // choice decides which branch the service takes.
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures =
                signedAlike ? archive.signatures : new Signature[]{new Signature("0102")};
        // create() alone already posts notification id 0 at 0%. startCommand(0, 1) then begins the
        // download, with flags 0 and start id 1.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create();
        Notification progress = shadowOf(notifications()).getNotification(0);
        assertEquals("0%", shadowOf(progress).getContentText());
        return service.startCommand(0, 1).get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text measures, for the buttons' lines
    public void newerVersionIsOfferedAndTheSignedAlikeDownloadGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = download(confirmUpdate(), true);
        // The installer is started from the application context, so the test looks for it on the
        // application's shadow.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File saved = new File(CommonConstant.PATH_SAVE, "water.apk");
        assertArrayEquals(Files.readAllBytes(new File(app.getCacheDir(), UPDATE).toPath()), Files.readAllBytes(saved.toPath()));
        // The URI must come from the FileProvider with this authority for the file under
        // PATH_SAVE, with read permission granted.
        assertEquals(FileProvider.getUriForFile(app, "com.calvario.waterhome.fileProvider", saved), install.getData());
        // The same notification id 0 is updated in place to show completion at 100.
        Notification done = shadowOf(notifications()).getNotification(0);
        assertEquals("下载完成", shadowOf(done).getContentTitle().toString());
        assertEquals("100%", shadowOf(done).getContentText().toString());
        assertEquals(100, shadowOf(done).getProgress());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aDifferentlySignedDownloadIsDeletedAndItsNotificationCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = download(confirmUpdate(), false);
        // The download runs on a background thread, so the test waits until the mismatch has
        // cancelled the notification.
        waitFor(() -> shadowOf(notifications()).getNotification(0) == null);
        assertFalse(new File(CommonConstant.PATH_SAVE, "water.apk").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theSameVersionIsAlreadyTheNewest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the installed version code to 100 makes this the same version the check reports.
        // The check then ends with a snackbar instead of the dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(100);
        logInHere();
        AppCompatActivity setting = settings();
        click(setting, R.id.ll_check_update);
        waitFor(() -> "当前已是最新版本".equals(snackbar(setting)));
        assertNull(dialog(setting, "DialogUpdateApp"));
    }

    @Test
    public void feedbackRefusedStaysOpenWithTheServersMessageThenIsSubmittedAndCloses() throws Exception {
        logInHere();
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.et_contact, "13900000000");
        click(feedback, R.id.btn_submit);
        // With the content empty, the server refuses and its message arrives asynchronously. The
        // progress dialog has closed and the screen stays open.
        waitFor(() -> "请输入反馈内容".equals(lastToast()));
        assertFalse(feedback.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(feedback, R.id.et_content, "出水有异味");
        click(feedback, R.id.btn_submit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", lastToast());
    }

    /** Answers the permission request, the last thing the screen started, as the user does. */
    private static void answerPermission(Activity activity, boolean grant) {
        // The permission request is recorded as a started activity with the platform's
        // REQUEST_PERMISSIONS action.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, names);
        if (grant) {
            // The grant is made before the result is delivered, so a permission check in the
            // callback already sees it.
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Delivers the result through the same path a real permission dialog uses: the names array
        // and a matching results array.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutUsDialsOnlyOnceThePhonePermissionIsGranted() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about, R.id.ll_call);
        answerPermission(about, false);
        // After a denial, no call is started and a snackbar is shown. The next click asks again.
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals("未获得所需权限", snackbar(about));
        click(about, R.id.ll_call);
        answerPermission(about, true);
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getData().toString());
    }
}
