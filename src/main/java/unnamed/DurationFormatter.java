package unnamed;

import androidx.annotation.RestrictTo;

import java.io.PrintWriter;

/**
 * Formats millisecond durations as strings like "+1h2m3s456ms" through one shared buffer.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class DurationFormatter {
   /**
    * Shared scratch space that only ever grows. Use it only while holding LOCK.
    */
   public static char[] buffer = new char[24];
   public static final Object LOCK = new Object();
   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public static final int FIELD_WIDTH = 19;
   public static final int SECONDS_PER_MINUTE = 60;
   public static final int SECONDS_PER_HOUR = 3600;
   public static final int SECONDS_PER_DAY = 86400;

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public static void printElapsed(long time, long now, PrintWriter writer) {
      // 0 means unset and prints "--".
      if (time == 0L) {
         writer.print("--");
      } else {
         printPadded(time - now, writer, 0);
      }

   }

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public static void printDuration(long duration, PrintWriter writer) {
      printPadded(duration, writer, 0);
   }

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public static void printPadded(long duration, PrintWriter writer, int fieldLen) {
      // Formatting and copying out share the buffer, so both must run under LOCK.
      synchronized(LOCK) {
         int length = formatDuration(duration, fieldLen);
         writer.print(new String(buffer, 0, length));
      }
   }

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public static void appendPadded(long duration, StringBuilder builder) {
      synchronized(LOCK) {
         int length = formatDuration(duration, 0);
         builder.append(buffer, 0, length);
      }
   }

   /**
    * Caller must hold LOCK; returns the number of chars written. fieldLen 0 gives compact text.
    * Otherwise units after the first are zero-padded and leading spaces fill up to fieldLen.
    * Example: 3723456 gives "+1h2m3s456ms", or with fieldLen 19 five spaces and "+1h02m03s456ms".
    */
   public static int formatDuration(long duration, int fieldLen) {
      if (buffer.length < fieldLen) {
         buffer = new char[fieldLen];
      }

      char[] out = buffer;
      int sign;
      if (duration == 0L) {
         // Zero is written as a single '0', right-aligned within the field.
         int padding = fieldLen - 1;
         int pos = 0;
         while (pos < padding) {
            out[pos++] = ' ';
         }

         out[pos] = '0';
         return pos + 1;
      } else {
         // 43 is '+' and 45 is '-'; from here on only the magnitude is used.
         if (duration > 0L) {
            sign = 43;
         } else {
            duration = -duration;
            sign = 45;
         }

         int millis = (int)(duration % 1000L);
         int seconds = (int)Math.floor((double)(duration / 1000L));
         int days;
         int hours;
         int minutes;
         int pos;
         if (seconds > 86400) {
            days = seconds / 86400;
            seconds -= 86400 * days;
         } else {
            days = 0;
         }

         if (seconds > 3600) {
            hours = seconds / 3600;
            seconds -= 3600 * hours;
         } else {
            hours = 0;
         }

         if (seconds > 60) {
            minutes = seconds / 60;
            seconds -= 60 * minutes;
         } else {
            minutes = 0;
         }

         // Must measure exactly what appendUnit writes below. The +1 is for the sign, and millis
         // counts 2 suffix chars for "ms".
         if (fieldLen != 0) {
            int width = digitsWidth(days, 1, false, 0);
            width += digitsWidth(hours, 1, width > 0, 2);
            width += digitsWidth(minutes, 1, width > 0, 2);
            width += digitsWidth(seconds, 1, width > 0, 2);
            int total = width + digitsWidth(millis, 2, true, width > 0 ? 3 : 0) + 1;

            for(pos = 0; total < fieldLen; ++pos) {
               out[pos] = 32;
               ++total;
            }
         } else {
            pos = 0;
         }

         out[pos] = (char)sign;
         int start = pos + 1;
         boolean pretty;
         if (fieldLen != 0) {
            pretty = true;
         } else {
            pretty = false;
         }

         // A unit appears only after an earlier one was written, but millis always appears, so 5
         // gives "+5ms".
         int end = appendUnit(out, days, 'd', start, false, 0);
         end = appendUnit(out, hours, 'h', end, end != start, pretty ? 2 : 0);
         end = appendUnit(out, minutes, 'm', end, end != start, pretty ? 2 : 0);
         end = appendUnit(out, seconds, 's', end, end != start, pretty ? 2 : 0);
         end = appendUnit(out, millis, 'm', end, true, pretty && end != start ? 3 : 0);
         // Second char of "ms"; appendUnit wrote only the 'm'.
         out[end] = (char)115;
         return end + 1;
      }
   }

   public static int digitsWidth(int amount, int suffixLen, boolean always, int zeroPad) {
      if (amount <= 99 && (!always || zeroPad < 3)) {
         if (amount <= 9 && (!always || zeroPad < 2)) {
            return !always && amount <= 0 ? 0 : suffixLen + 1;
         } else {
            return suffixLen + 2;
         }
      } else {
         return suffixLen + 3;
      }
   }

   /**
    * Returns the next free index and writes nothing for 0 unless always is set. Once a hundreds
    * digit is written the tens digit is forced, so 105 stays "105".
    */
   public static int appendUnit(char[] out, int amount, char suffix, int pos, boolean always, int zeroPad) {
      if (always || amount > 0) {
         int cur;
         if (always && zeroPad >= 3 || amount > 99) {
            int hundreds = amount / 100;
            out[pos] = (char)(hundreds + 48);
            cur = pos + 1;
            amount -= 100 * hundreds;
         } else {
            cur = pos;
         }

         if (always && zeroPad >= 2 || amount > 9 || pos != cur) {
            int tens = amount / 10;
            out[cur] = (char)(tens + 48);
            ++cur;
            amount -= 10 * tens;
         }

         amount += 48;
         out[cur] = (char)amount;
         out[cur + 1] = suffix;
         return cur + 2;
      } else {
         return pos;
      }
   }
}
