// Stand-in for DynamicToast (pranavpandey): make(...) returns a plain Toast whose view, built in
// code, shows the icon and the text on Config's background colour.
package com.pranavpandey.android.dynamic.toasts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class DynamicToast {

    public static class Config {

        private static final Config INSTANCE = new Config();
        private int backgroundColor = Color.DKGRAY;

        public static Config getInstance() {
            return INSTANCE;
        }

        /**
         * In the library, Config changes reach new toasts only once apply() is called. Here make()
         * reads the colour directly, so it applies as soon as it is set.
         */
        public Config setDefaultBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        // Settings take effect at once; apply() is kept for the callers.
        public void apply() {
        }
    }

    public static Toast make(Context context, CharSequence text, Drawable icon) {
        int background = Config.getInstance().backgroundColor;
        int unit = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(unit, unit, unit, unit);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(unit);
        layout.setBackground(shape);

        ImageView image = new ImageView(context);
        image.setImageDrawable(icon);
        layout.addView(image, new LinearLayout.LayoutParams(2 * unit, 2 * unit));

        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.luminance(background) > 0.5f ? Color.BLACK : Color.WHITE);
        message.setPadding(unit, 0, 0, 0);
        layout.addView(message);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        return toast;
    }
}
