/*
 * Draws the view into a new bitmap, stores it with MediaStore.Images.Media.insertImage and sends
 * it with the subject and text through an ACTION_SEND chooser. When storing fails, the same intent
 * carries only the texts as text/plain, with no stream.
 */
package com.selnolio.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Shares a picture of a view together with a subject and a text through the system chooser.
 */
public class ShareHelper {

    /**
     * Call it only on a laid-out view, because Bitmap.createBitmap throws for a width or height of
     * 0.
     */
    public static void share(View view, String subject, String text, String chooserTitle) {
        Context context = view.getContext();
        // Drawn at once, so the picture shows the view as it is during this call.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // null when the picture cannot be stored; the texts are then sent alone.
        String image = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, subject, text);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(image == null ? "text/plain" : "image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null)
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
