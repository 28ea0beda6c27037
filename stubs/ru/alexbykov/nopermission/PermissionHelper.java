// Replacement for ru.alexbykov:nopermission (not served here): asks a fragment's permissions and runs the caller's outcome.
package ru.alexbykov.nopermission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
  private static final int REQUEST_CODE = 1005;
  private final Fragment fragment;
  private String[] permissions;
  private Runnable onSuccess;
  private Runnable onDenied;
  private Runnable onNeverAskAgain;

  public PermissionHelper(Fragment fragment) {
    this.fragment = fragment;
  }

  public PermissionHelper check(String... permissions) {
    this.permissions = permissions;
    return this;
  }

  /**
   * Ignores the colour, because this stub shows no dialog of its own, unlike the library.
   */
  public PermissionHelper setDialogPositiveButtonColor(int colorRes) {
    return this;
  }

  public PermissionHelper onSuccess(Runnable onSuccess) {
    this.onSuccess = onSuccess;
    return this;
  }

  public PermissionHelper onDenied(Runnable onDenied) {
    this.onDenied = onDenied;
    return this;
  }

  public PermissionHelper onNeverAskAgain(Runnable onNeverAskAgain) {
    this.onNeverAskAgain = onNeverAskAgain;
    return this;
  }

  public void run() {
    List<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    if (missing.isEmpty()) {
      runIfSet(onSuccess);
    } else {
      fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != REQUEST_CODE) {
      return;
    }
    boolean denied = grantResults.length == 0;
    boolean neverAskAgain = false;
    for (int i = 0; i < grantResults.length; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        denied = true;
        neverAskAgain |= !fragment.shouldShowRequestPermissionRationale(permissions[i]);
      }
    }
    runIfSet(!denied ? onSuccess : neverAskAgain && onNeverAskAgain != null ? onNeverAskAgain : onDenied);
  }

  public void startApplicationSettingsActivity() {
    fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
  }

  private static void runIfSet(Runnable action) {
    if (action != null) {
      action.run();
    }
  }
}
