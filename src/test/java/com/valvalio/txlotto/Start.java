package com.valvalio.txlotto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import lotterysite.LotterySite;

/**
 * The app's start (README): launches the launcher activity as a user's launch does, waits for the
 * first page, prints what each card shows and writes the window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {
    @Test
    public void start() throws Exception {
        LotterySite.start();
        ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        TextView error = (TextView) activity.findViewById(R.id.err_empty);
        if (error.getVisibility() == View.VISIBLE) System.out.println("Error: " + error.getText());
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            System.out.println("Card: " + texts(list.getChildAt(i), new StringBuilder()));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static StringBuilder texts(View view, StringBuilder sb) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), sb);
        }
        return sb;
    }
}
