/*
 * Boots the app as a user would and reports what it shows. It points firebase.database at
 * stubs/sample-database.json and lets the splash hand over to the main screen. Then it prints the
 * started class, the title, each pager page title and each options-menu title, and renders the
 * main window into target/main-screen.png. NATIVE graphics mode gives real pixels, and the
 * qualifiers fix the screen at 360 by 640 dp at xhdpi (2x), which is 720 by 1280 pixels.
 */
package eltebex.studio.oceanofdevotion2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: Robolectric is the host, and this class does the host's part. It is not part of the
 * test run; the README's start command selects it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.setProperty("firebase.database", new File("stubs/sample-database.json").getAbsolutePath());
        Robolectric.setupContentProvider(PicassoProvider.class);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Waits 2.5 s of real time and then runs the main looper. If the splash has not started a
        // screen by then, started is null and the next line throws NullPointerException.
        Thread.sleep(2500);
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started: " + started.getComponent().getClassName());

        // The main screen is built with the splash's own Intent, so any extras the splash sets
        // reach it.
        AppBaseActivity main = Robolectric.buildActivity(AppBaseActivity.class, started).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("Title: " + main.getTitle());
        ViewPager pager = main.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Page: " + pager.getAdapter().getPageTitle(i));
        }
        View root = main.getWindow().getDecorView();
        // The PopupMenu only supplies an empty Menu to fill; calling onCreateOptionsMenu directly
        // lists the items without opening an overflow.
        Menu menu = new PopupMenu(main, root).getMenu();
        main.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }

        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // try-with-resources closes the file even if compress throws; PNG is lossless, so the
        // quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
