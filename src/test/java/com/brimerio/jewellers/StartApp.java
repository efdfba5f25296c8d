package com.brimerio.jewellers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start: `mvn -q test -Dtest=StartApp` opens the app under Robolectric from the LAUNCHER
 * activity of its manifest, with the web-service stand-in on 127.0.0.1, and prints what the first
 * screen shows.
 */
public class StartApp extends Harness {

    @Test
    public void start() throws Exception {
        Activity first = launch();
        System.out.println("Web service: " + server.url());
        System.out.println("Screen: " + first.getClass().getSimpleName());
        print(first.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            String shown = field.getText().length() > 0 ? field.getText().toString() : "[" + field.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
