/*
 * Drives the personal-info screen under Robolectric against StubServer. info() starts
 * PersonInfoActivity and waits for the phone field to fill, so callers read fields only after the
 * member data has loaded. One test writes a PNG into the public pictures folder and grants camera
 * and storage permissions. It then picks that image through the album choice and
 * PictureSelectorActivity, saves a padded nickname, and checks the server's member record and the
 * uploaded bytes. The other tests cover grade labels per member, the permission request when
 * permissions are missing, the refusal of a blank nickname, and how the permission result decides
 * whether the photo choice opens.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.ui.mine.MineTestCase;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonInfoActivityTest extends MineTestCase {

    private static PersonInfoActivity info() {
        PersonInfoActivity a = start(PersonInfoActivity.class);
        // The screen loads its member data asynchronously, and waiting on the phone text keeps
        // callers from reading a field before that load has filled it.
        waitUntil(() -> !text(a, R.id.info_tv_phone).isEmpty());
        return a;
    }

    @Test
    public void newNicknameAndAvatarAreSaved() throws Exception {
        String phone = newMember("0.00");
        // m is the server's own record for this member, so the later asserts on its name and image
        // see whatever the save wrote.
        StubServer.Member m = server.member(phone);
        login(phone, "abc123");
        PersonInfoActivity a = info();
        assertEquals(m.member_name, text(a, R.id.info_et_nickname));
        assertEquals(phone, text(a, R.id.info_tv_phone));
        assertEquals("普通会员", text(a, R.id.info_tv_dengji));

        // A real image must exist in the public pictures folder so that the picker's grid has an
        // item at position 0 to click below; the 40x30 size is arbitrary.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "a.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting all three permissions up front makes the avatar tap open the choice dialog
        // directly, instead of the permission request that the second test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.info_iv_head);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.pop_sel_tv_album).performClick();
        // Choosing the album closes the choice dialog before the picker is started for a result.
        assertFalse(choose.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // receiveResult below hands the picker's answer back using this same intent, so the screen
        // gets it under the request code asserted here.
        assertEquals(188, pick.requestCode);
        PictureSelectorActivity picker = start(PictureSelectorActivity.class, pick.intent);
        ((GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The surrounding spaces are trimmed before saving, which the assert on the stored name
        // checks.
        type(a, R.id.info_et_nickname, " 新昵称 ");
        click(a, R.id.title_tv_right);
        waitForToast("修改个人信息成功");
        assertTrue(a.isFinishing());
        assertEquals("新昵称", m.member_name);
        assertTrue(m.member_img.startsWith("/upload/head_"));
        // The picked file was a PNG, but the stored upload must start with the JPEG marker bytes
        // 0xFF 0xD8, so the test expects the image to be re-encoded before upload.
        byte[] jpeg = server.files.get(m.member_img);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void gradeLabelsPermissionAndEmptyNickname() {
        // Each pair is a member's phone and the grade label the screen must show after logging in
        // as that member.
        String[][] members = {{"13800000001", "城市经理"}, {"13800000002", "合伙人"}, {"13800000003", "代理"}};
        for (String[] member : members) {
            loginAs(member[0]);
            // Each pass starts a fresh screen after the new login, so each label comes from its
            // own load.
            assertEquals(member[1], text(info(), R.id.info_tv_dengji));
        }
        // without camera and storage permission the avatar asks for them and shows no picker choice
        PersonInfoActivity a = info();
        click(a, R.id.info_iv_head);
        // Without the permissions, tapping the avatar requests them under request code 1, which
        // the other test reuses when it answers the request.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.pop_sel_tv_album));
        // an empty nickname gets the server's message and changes nothing
        type(a, R.id.info_et_nickname, " ");
        click(a, R.id.title_tv_right);
        waitForToast("请输入昵称");
        assertFalse(a.isFinishing());
        // The last login in the loop was the third member, and the server still holds that
        // member's earlier name because the blank nickname was refused.
        assertEquals("王代理", server.member("13800000003").member_name);
    }

    @Test
    public void grantingThePermissionOpensThePhotoChoice() {
        loginAs("13800000003");
        PersonInfoActivity a = info();
        click(a, R.id.info_iv_head);
        // Reusing the exact permissions that were asked keeps the faked results the same length
        // and order as the request.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so granted allows
        // everything while refused differs only in its first entry.
        int[] refused = granted.clone();
        refused[0] = PackageManager.PERMISSION_DENIED;
        // a refusal opens nothing
        a.onRequestPermissionsResult(1, asked, refused);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.pop_sel_tv_album));
        // allowing all opens the photo choice
        a = info();
        click(a, R.id.info_iv_head);
        // The shadow application also holds the permissions, so the grant passed to the callback
        // matches the app's real permission state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        a.onRequestPermissionsResult(1, asked, granted);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        assertEquals("从相册选择", ((TextView) choose.findViewById(R.id.pop_sel_tv_album)).getText().toString());
    }
}
