// Stand-in for androidx AppCompatActivity (not served): only the superclass of blankj's UtilsTransActivity, loaded when ToastUtils checks the overlay permission.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
