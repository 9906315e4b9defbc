/*
 * Static helpers for bounds and argument checks, byte-region comparison, escaping byte sequences
 * as quoted text, reading unsigned and fixed-point numbers from a ByteBuffer, choosing Material
 * corner treatments and syncing a shape drawable with its ancestors' elevation, naming error
 * codes, and building launchers gated by flags. Nothing here shares mutable state; the only static
 * fields are four identically built instances and workQueue, created once at class load.
 * createAndConfigure builds on createLauncher, and readUInt64 builds on two readUInt32 calls,
 * whose order fixes which word is high.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import e6.ka_2;
import e6.r6_2;

import j6.e_2;
import j6.r1_2;
import j6.t1_2;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import v4.p;
import v4.s3_2;

import y5.bs;
import y5.ir0;
import y5.kp1;
import y5.mp1;
import y5.mx;
import y5.ql0;
import y5.qq;
import y5.rp1;
import y5.ur;
import y5.xq;
import y5.zp1;

import z2.w_2;

import za.i_2;

/**
 * The instance methods are thin interface implementations: zza_2 returns a number taken from
 * ka_2.s, a returns null for every input, f forwards to the item's c(), and d passes the resource
 * through.
 */
public final class Helpers implements e_2, r1_2, l3.c_2, ir0 {
   /**
    * The four instances hold no fields, so they differ only by reference identity.
    */
   public static final Helpers VIEW_INSTANCE = new Helpers();
   public static final Helpers TEXT_INSTANCE = new Helpers();
   public static final Helpers BUFFER_INSTANCE = new Helpers();
   public static final Helpers PARSER_INSTANCE = new Helpers();
   public static final ql0 workQueue = new ql0(2);

   @Override
   public Object zza_2() {
      // reading the field initialises its class before the value is fetched
      List defaults = t1_2.a;
      // The result of a() is converted to int and returned boxed as an Integer.
      return (int)ka_2.s.zza_4().a();
   }

   @Override
   public String a(String key, String value) {
      return null;
   }

   @Override
   public void f(Object item) {
      ((mx)item).c();
   }

   @Override
   public w_2 d(w_2 resource, x2.h_2 options) {
      // The options are ignored and the same resource object is returned.
      return resource;
   }

   /**
    * Both arguments are null-checked first. The identity test matters because
    * Throwable.addSuppressed throws IllegalArgumentException when a throwable is added to itself.
    */
   public static final void addSuppressedSafely(Throwable throwable, Throwable exception) {
      i_2.f("<this>", throwable);
      i_2.f("exception", exception);
      if (throwable != exception) {
         kotlin.ExceptionsKt.addSuppressed(throwable, exception);
      }

   }

   /**
    * Compares length bytes starting at offsetA in a and offsetB in b. A length of zero returns
    * true, and indices past either array throw. For example, a={1,2,3}, b={9,2,3}, offsets 1 and
    * 1, length 2 gives true.
    */
   public static final boolean regionsEqual(int offsetA, int offsetB, int length, byte[] a, byte[] b) {
      i_2.f("a", a);
      i_2.f("b", b);

      for(int index = 0; index < length; ++index) {
         if (a[index + offsetA] != b[index + offsetB]) {
            return false;
         }
      }

      return true;
   }

   public static void checkArgument(String message, boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Zero passes. The exception carries no message.
    */
   public static void checkNonNegative(int value) {
      if (value < 0) {
         throw new IllegalArgumentException();
      }
   }

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
      // OR-ing offset and byteCount yields a negative value when either one is negative. Comparing
      // size - offset avoids the overflow that offset + byteCount could cause. For example,
      // size=10 and offset=4 accept byteCount 6 but reject 7.
      if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
         throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
      }
   }

   /**
    * Only kind 1 gives a cut corner; 0 and every other value, such as 5, give a rounded one.
    */
   public static CornerTreatment createStrategy(int kind) {
      Object strategy;
      switch(kind) {
      case 0:
         strategy = new RoundedCornerTreatment();
         break;
      case 1:
         strategy = new CutCornerTreatment();
         break;
      default:
         strategy = new RoundedCornerTreatment();
      }

      return (CornerTreatment)strategy;
   }

   public static void updateParentOffset(View view, MaterialShapeDrawable drawable) {
      boolean overlayEnabled = false;
      if (drawable.isElevationOverlayEnabled()) {
         overlayEnabled = true;
      }

      // With the overlay disabled, the drawable is left untouched. The walk up the tree stops at
      // the first parent that is not a View.
      if (overlayEnabled) {
         float offset = 0.0F;

         // sums the elevation of every ancestor view
         for(ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View parentView = (View)parent;
            offset += ViewCompat.getElevation(parentView);
         }

         // The elevation is written, and the shadow updated, only when the sum actually changed.
         if (drawable.getParentAbsoluteElevation() != offset) {
            drawable.setParentAbsoluteElevation(offset);
         }
      }

   }

   /**
    * Reads four bytes as a big-endian signed int whatever the buffer's byte order, then divides by
    * 2^30. For example, bytes 40 00 00 00 give 1073741824 / 2^30 = 1.0. Fewer than four remaining
    * bytes throw.
    */
   public static double readFixed2Dot30(ByteBuffer buffer) {
      byte[] bytes = new byte[4];
      buffer.get(bytes);
      return (double)(bytes[0] << 24 & -16777216 | bytes[3] & 255 | bytes[1] << 16 & 16711680 | bytes[2] << 8 & '\uff00') / (double)1073741824L;
   }

   public static String errorCodeName(int code) {
      // Codes 2 through 8 have names; anything else, including 0, 1 and negatives, falls to the
      // default string.
      switch(code) {
      case 2:
         return "CONTEXT_NOT_AN_ACTIVITY";
      case 3:
         return "CONTEXT_NULL";
      case 4:
         return "CCT_NOT_SUPPORTED";
      case 5:
         return "CCT_READY_TO_OPEN";
      case 6:
         return "ACTIVITY_NOT_FOUND";
      case 7:
         return "EMPTY_URL";
      case 8:
         return "UNKNOWN";
      default:
         return "WRONG_EXP_SETUP";
      }
   }

   public static String escapeBytes(r6_2 bytes) {
      StringBuilder builder = new StringBuilder(bytes.g());

      for(int index = 0; index < bytes.g(); ++index) {
         int value = bytes.e(index);
         String escaped;
         int output;
         // Backslash and both quote characters take the outer cases. The inner switch covers 7 to
         // 13 and the printable-or-octal default.
         switch(value) {
         case 92:
            escaped = "\\\\";
            break;
         default:
            switch(value) {
            case 7:
               escaped = "\\a";
               break;
            case 8:
               escaped = "\\b";
               break;
            case 9:
               escaped = "\\t";
               break;
            case 10:
               escaped = "\\n";
               break;
            case 11:
               escaped = "\\v";
               break;
            case 12:
               escaped = "\\f";
               break;
            case 13:
               escaped = "\\r";
               break;
            default:
               // non-printable bytes become a three-digit octal escape
               if (value < 32 || value > 126) {
                  // The octal digits come from bits 6-7, 3-5 and 0-2. For example, 200 gives \310,
                  // and -1 gives \377 because only those bits are kept.
                  builder.append('\\').append((char)((value >>> 6 & 3) + 48)).append((char)((value >>> 3 & 7) + 48));
                  output = (value & 7) + 48;
               } else {
                  output = value;
               }

               builder.append((char)output);
               // Skips the shared append of escaped below, since this branch has already written
               // its output.
               continue;
            }
            break;
         case 39:
            escaped = "\\'";
            break;
         case 34:
            escaped = "\\\"";
         }

         builder.append(escaped);
      }

      return builder.toString();
   }

   public static kp1 createLauncher(Context context, int type) {
      if (rp1.a()) {
         // each launcher type is gated by its own flag; unknown types use the fallback
         ur flag = null;
         // Mapping by type: 4, 5, 8, 9 and 10 use bs.c; 6 and 11 to 15 use bs.d; 7 uses bs.b; 22
         // and 23 use bs.e.
         switch(type - 2) {
         case 2:
         case 3:
         case 6:
         case 7:
         case 8:
            flag = bs.c;
            break;
         case 4:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
            flag = bs.d;
            break;
         case 5:
            flag = bs.b;
            break;
         case 20:
         case 21:
            flag = bs.e;
            break;
         }

         // Unlisted types, a false flag, or rp1.a() returning false all end in the zp1 fallback.
         if (flag != null && (Boolean)flag.d()) {
            return new mp1(context, type);
         }
      }

      return new zp1();
   }

   public static double readFixed16Dot16(ByteBuffer buffer) {
      byte[] bytes = new byte[4];
      buffer.get(bytes);
      // Same byte assembly as readFixed2Dot30, but divided by 2^16. For example, 00 01 80 00 gives
      // 98304 / 65536 = 1.5.
      return (double)(bytes[0] << 24 & -16777216 | bytes[3] & 255 | bytes[1] << 16 & 16711680 | bytes[2] << 8 & '\uff00') / (double)(1 << 16);
   }

   public static kp1 createAndConfigure(Context context, int type, int flags, s3_2 request) {
      kp1 launcher = createLauncher(context, type);
      // Only mp1 launchers are configured; anything else is returned as built.
      if (!(launcher instanceof mp1)) {
         return launcher;
      }

      launcher.h();
      launcher.k(flags);
      String url = request.J;
      boolean matches;
      // isEmpty treats both null and "" as empty, so N is never called with them.
      if (TextUtils.isEmpty(url)) {
         matches = false;
      } else {
         qq patternKey = xq.P6;
         // Pattern.matches requires the whole URL to match the configured expression, not just
         // part of it.
         matches = Pattern.matches((String)p.d.c.a(patternKey), url);
      }

      if (matches) {
         launcher.N(request.J);
      }

      return launcher;
   }

   public static long readUInt32(ByteBuffer buffer) {
      // getInt follows the buffer's own byte order, unlike the fixed-point readers.
      long value = (long)buffer.getInt();
      if (value < 0L) {
         // Adding 2^32 restores the unsigned value; for example, 0xFFFFFFFF reads as -1 and
         // becomes 4294967295.
         value += 4294967296L;
      }

      return value;
   }

   public static long readUInt64(ByteBuffer buffer) {
      // The first word read becomes the high half. For example, words 1 and 2 give 4294967298.
      long high = readUInt32(buffer) << 32L;
      // A high word with bit 31 set makes the shift negative and throws, after only four bytes
      // have been consumed.
      if (high >= 0L) {
         return high + readUInt32(buffer);
      } else {
         throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
      }
   }
}
