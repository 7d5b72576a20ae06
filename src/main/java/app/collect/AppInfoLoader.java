/*
 * Runs one of three background coroutine tasks chosen by kind. Kind 0 returns a JSON list of
 * installed package names that match the plugin's lazily built regex. A package matches by its
 * name, its component names or the classes in its APK dex files, and packages under the plugin's
 * skip prefixes are left out. Kind 1 returns all packages from AppPlugin.getPackages as JSON. Kind
 * 2 turns a Drawable into a 128x128 bitmap. The coroutine machinery calls h to make a fresh
 * instance with the same arg and kind, then calls k on it to run the body.
 */
package app.collect;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.datastore.preferences.protobuf.g1_2;

import common.AppGlobals;

import e8.p_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import l8.t_2;

import r4.ve;

public final class AppInfoLoader extends y7.g_2 implements p_2 {
	/**
	 * Picks the branch in k and in h: 0 for matched packages, 1 for the full package list, any
	 * other value for the icon bitmap.
	 */
	public final int kind;
	public final Object arg;

	public AppInfoLoader(Object arg, w7.c_2 completion, int kind) {
		this.kind = kind;
		this.arg = arg;
		super(2, completion);
	}

	@Override
	public final Object f(Object scope, Object completion) {
		t_2 coroutineScope = (t_2) scope;
		w7.c_2 continuation = (w7.c_2) completion;
		// Builds a fresh instance through h and runs its body at once with Unit as the resume
		// value.
		return ((AppInfoLoader) h(coroutineScope, continuation)).k(Unit.INSTANCE);
	}

	@Override
	public final w7.c_2 h(Object value, w7.c_2 completion) {
		// Copies arg and kind into the new instance. Any kind other than 0 or 1 needs arg to be a
		// Drawable, or the cast fails.
		switch (kind) {
			case 0:
				return new AppInfoLoader((AppPlugin) arg, completion, 0);
			case 1:
				return new AppInfoLoader((AppPlugin) arg, completion, 1);
			default:
				return new AppInfoLoader((Drawable) arg, completion, 2);
		}
	}

	@Override
	public final Object k(Object result) {
		switch (kind) {
			case 0: {
				ve.b(result);
				AppPlugin plugin = (AppPlugin) arg;
				Lazy lazyRegex = plugin.lazyRegex;
				ArrayList packages = AppPlugin.getPackages(plugin);
				// Sizes the list from the package count, falling back to 10 when the size is not
				// known.
				ArrayList packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packages, 10));
				int size = packages.size();
				for (int i = 0; i < size; i++) {
					packageNames.add(((com.follow.clash.models.Package) packages.get(i)).getPackageName());
				}
				ArrayList matched = new ArrayList<>();
				int count = packageNames.size();
				for (int i = 0; i < count; i++) {
					String packageName = (String) packageNames.get(i);
					Context context = AppGlobals.application;
					PackageManager packageManager = context.getPackageManager();
					// When no PackageManager is available, the package is dropped instead of
					// failing the whole scan.
					if (packageManager == null) {
						continue;
					}
					// a listed prefix, or any package below it, is left out
					boolean skipped = false;
					Iterator iterator = plugin.skipPrefixes.iterator();
					while (iterator.hasNext()) {
						String prefix = (String) iterator.next();
						// The trailing dot matters: prefix "com.a" skips "com.a" and "com.a.b" but
						// not "com.ab".
						if (Intrinsics.areEqual(packageName, prefix) || packageName.startsWith(prefix + ".")) {
							skipped = true;
							break;
						}
					}
					if (skipped) {
						continue;
					}
					Regex regex = (Regex) lazyRegex.getValue();
					// The cheap name test runs first, so the costly APK scan in matchesApp happens
					// only for packages whose name does not match.
					if (regex.matches(packageName)
							|| matchesApp(packageManager, packageName, lazyRegex)) {
						matched.add(packageName);
					}
				}
				// Empty JSON array "[]" when nothing matches.
				return new Gson().toJson(matched);
			}
			case 1:
				ve.b(result);
				return new Gson().toJson(AppPlugin.getPackages((AppPlugin) arg));
			default: {
				ve.b(result);
				Drawable drawable = (Drawable) arg;
				Bitmap bitmap;
				if (drawable instanceof BitmapDrawable) {
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					if (bitmapDrawable.getBitmap() != null) {
						// A 128x128 bitmap is reused as is. Any other size, such as 64x64, is
						// scaled to 128x128 with filtering into a new bitmap.
						bitmap = 128 == bitmapDrawable.getBitmap().getWidth() && 128 == bitmapDrawable.getBitmap().getHeight()
								? bitmapDrawable.getBitmap()
								: Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 128, 128, true);
					} else {
						androidx.lifecycle.a_2.j("bitmap is null");
						bitmap = null;
					}
				} else {
					// The drawable's bounds are saved, the drawable is drawn into a new 128x128
					// ARGB_8888 canvas, and the bounds are then put back so the caller's drawable
					// is left as it was.
					Rect bounds = drawable.getBounds();
					int left = bounds.left;
					int top = bounds.top;
					int right = bounds.right;
					int bottom = bounds.bottom;
					bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
					drawable.setBounds(0, 0, 128, 128);
					drawable.draw(new Canvas(bitmap));
					drawable.setBounds(left, top, right, bottom);
				}
				return bitmap;
			}
		}
	}

	// Checks the component names, then the dex classes of the APK. A dex file above
	// 15 MB counts as a match; an APK with a "firebase-" entry never matches here.
	// Any failure counts as no match.
	private static boolean matchesApp(PackageManager packageManager, String packageName, Lazy lazyRegex) {
		try {
			PackageInfo packageInfo;
			// From API 33 the flags are passed through PackageInfoFlags, and older versions take
			// the same value as a plain int.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				packageInfo = packageManager.getPackageInfo(packageName,
						PackageManager.PackageInfoFlags.of(8207));
			} else {
				packageInfo = packageManager.getPackageInfo(packageName, 8207);
			}
			// Services, activities, receivers and providers are gathered into one list. Any array
			// that is null is skipped.
			ArrayList components = new ArrayList<>();
			ServiceInfo[] services = packageInfo.services;
			if (services != null) {
				CollectionsKt.addAll(components, services);
			}
			ActivityInfo[] activities = packageInfo.activities;
			if (activities != null) {
				CollectionsKt.addAll(components, activities);
			}
			ActivityInfo[] receivers = packageInfo.receivers;
			if (receivers != null) {
				CollectionsKt.addAll(components, receivers);
			}
			ProviderInfo[] providers = packageInfo.providers;
			if (providers != null) {
				CollectionsKt.addAll(components, providers);
			}
			int size = components.size();
			for (int i = 0; i < size; i++) {
				String name = ((ComponentInfo) components.get(i)).name;
				Regex regex = (Regex) lazyRegex.getValue();
				if (regex.matches(name)) {
					return true;
				}
			}
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			if (applicationInfo == null) {
				return false;
			}
			// The regex is tested against component class names, so a hit on any one of them
			// returns before the APK is opened.
			String publicSourceDir = applicationInfo.publicSourceDir;
			if (publicSourceDir == null) {
				return false;
			}
			ZipFile file = new ZipFile(new File(publicSourceDir));
			boolean found = false;
			try {
				boolean hasFirebase = false;
				Enumeration<? extends ZipEntry> entries = file.entries();
				while (entries.hasMoreElements()) {
					// This first pass stops at the first entry whose name starts with "firebase-".
					// If one is found, the dex pass is skipped and found stays false.
					if (entries.nextElement().getName().startsWith("firebase-")) {
						hasFirebase = true;
						break;
					}
				}
				if (!hasFirebase) {
					Enumeration<? extends ZipEntry> dexEntries = file.entries();
					scan:
					while (dexEntries.hasMoreElements()) {
						ZipEntry entry = dexEntries.nextElement();
						// Only top-level entries named like classes.dex or classes2.dex are
						// parsed.
						if (!entry.getName().startsWith("classes") || !entry.getName().endsWith(".dex")) {
							continue;
						}
						// The limit is 15000000 bytes. Such a file counts as a match without being
						// parsed.
						if (entry.getSize() > 15000000L) {
							found = true;
							break;
						}
						InputStream inputStream = file.getInputStream(entry);
						BufferedInputStream stream = inputStream instanceof BufferedInputStream
								? (BufferedInputStream) inputStream
								: new BufferedInputStream(inputStream, 8192);
						t2.g_2 dexFile;
						try {
							dexFile = t2.g_2.a(stream);
						} catch (Exception parseError) {
							// an unreadable dex file ends the scan without a match
							break;
						}
						Iterator classes = ArrayIteratorKt.iterator((Object[]) new g1_2(dexFile, 3).invoke());
						while (classes.hasNext()) {
							t2.b_2 classDef = (t2.b_2) classes.next();
							String descriptor = classDef.b();
							// A type descriptor becomes a dotted name: "Lcom/x/Y$Z;" loses its
							// first and last characters, then "/" and "$" become ".", giving
							// "com.x.Y.Z".
							String className = StringsKt.replace(StringsKt.replace(descriptor.substring(1,
									classDef.b().length() - 1), "/", ".", false), "$", ".", false);
							Regex regex = (Regex) lazyRegex.getValue();
							if (regex.matches(className)) {
								found = true;
								// Leaves both loops at the first matching class, so no other dex
								// entries are read.
								break scan;
							}
						}
					}
				}
			} catch (Throwable error) {
				// The error goes to closeFinally with the open file and is rethrown; the outer catch
				// turns any Exception into false.
				CloseableKt.closeFinally(file, error);
				throw error;
			}
			// On the normal path the file is closed before the result is returned.
			file.close();
			return found;
		} catch (Exception e) {
			return false;
		}
	}
}
