/*
 * For a .class name, open reads the APK path from Robolectric's test_config.properties, copies the
 * entry under assets/ into memory and closes the zip. Any other name goes unchanged to the
 * framework's own open.
 */
package com.selnolio.kanjiotd;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.AssetManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's zip index skips entries whose names end in ".class", so the app's assets kotd.class
 * and kotd_s.class cannot be opened from the packed resources. This shadow reads such an asset from
 * the same package; every other asset opens as before.
 */
@Implements(AssetManager.class)
public class ClassAssetShadow extends ShadowArscAssetManager14 {
    /**
     * Robolectric injects the AssetManager that this shadow is attached to.
     */
    @RealObject AssetManager realObject;

    @Implementation
    protected InputStream open(String fileName, int accessMode) throws IOException {
        if (!fileName.endsWith(".class")) {
            // @Direct calls the framework method itself rather than this shadow again, so the call
            // cannot recurse.
            return reflector(AssetManagerReflector.class, realObject).open(fileName, accessMode);
        }
        Properties config = new Properties();
        config.load(ClassAssetShadow.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        try (ZipFile apk = new ZipFile(config.getProperty("android_resource_apk"))) {
            // The bytes are copied before try-with-resources closes the zip, because closing it
            // would end the entry stream. getEntry returns null when no entry has that name.
            return new ByteArrayInputStream(apk.getInputStream(apk.getEntry("assets/" + fileName)).readAllBytes());
        }
    }

    /**
     * Robolectric implements this interface to reach AssetManager's own open on realObject.
     */
    @ForType(AssetManager.class)
    interface AssetManagerReflector {
        @Direct
        InputStream open(String fileName, int accessMode) throws IOException;
    }
}
