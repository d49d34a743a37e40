/*
 * Prints the toolbar title, any visible error text and every card of the first page. It then
 * renders the window's decor view into an ARGB bitmap saved as PNG. It asserts nothing, so it
 * fails only if the launch or the file write throws.
 */
package com.valvalio.txlotto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): launches the launcher activity as a user's launch does, with the
 * stand-in site, waits for the first page, prints what each card shows and writes the window to
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        launch();
        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        TextView error = (TextView) activity.findViewById(R.id.err_empty);
        if (error.getVisibility() == View.VISIBLE) System.out.println("Error: " + error.getText());
        for (String card : rows(0)) {
            System.out.println("Card: " + card);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view's size follows the w411dp-h891dp qualifiers, and native graphics mode is
        // what makes draw fill in real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
