/*
 * Adapts a legacy GpsStatus to the satellite-query interface of nq2, answering per-index questions
 * such as azimuth, signal, elevation and PRN-derived values. The status exposes satellites only as
 * an iterable, so getSatellite keeps one iterator and a cursor index and walks forward, restarting
 * from the beginning only when an earlier index is requested. g counts satellites once and caches
 * the result. All iterator and count state is guarded by synchronizing on the wrapped status, and
 * equals and hashCode delegate to that status, so two wrappers of the same status are equal.
 */
package unnamed;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.Iterator;

@jl6(jl6.a.LIBRARY)
public class GpsSatelliteInfo extends nq2 {
    public static final int BEIDOU_MIN_PRN = 200;
    public static final int GALILEO_MIN_PRN = 200;
    public static final int GLONASS_MIN_PRN = 24;
    public static final int GNSS_TYPE_LIMIT = 35;
    public static final int GPS_MAX_PRN = 32;
    public static final int GPS_MIN_PRN = 0;
    public static final int QZSS_MIN_PRN = 193;
    public static final int SBAS_MAX_PRN = 64;
    public static final int SBAS_MAX_PRN_ALT = 64;
    public static final int SBAS_MIN_PRN = 33;
    public static final int SVID_OFFSET_NEG = -87;
    /**
     * Doubles as the lock for the cursor fields, so any wrappers sharing one status also share one
     * lock.
     */
    public final GpsStatus status;

    @fs2("mWrapped")
    public GpsSatellite currentSatellite;

    @fs2("mWrapped")
    public Iterator<GpsSatellite> satelliteIterator;

    /**
     * -1 means not yet counted; g replaces it with the real count on first call.
     */
    @fs2("mWrapped")
    public int satelliteCount = -1;

    /**
     * Position of currentSatellite in the iteration; -1 means nothing has been read yet.
     */
    @fs2("mWrapped")
    public int satelliteIndex = -1;

    public GpsSatelliteInfo(GpsStatus wrapped) {
        this.status = (GpsStatus) lx5.l(wrapped);
        this.satelliteIterator = wrapped.getSatellites().iterator();
    }

    // Walks the cached iterator forward, restarting it when an earlier index is asked for.
    public final GpsSatellite getSatellite(int index) {
        GpsSatellite gpsSatellite;
        // Cost depends on the access pattern: reading indexes 0,1,2 in order advances one step
        // each, while asking for 1 after 2 restarts the iterator and walks two steps.
        synchronized (this.status) {
            if (index < this.satelliteIndex) {
                this.satelliteIterator = this.status.getSatellites().iterator();
                this.satelliteIndex = -1;
            }
            // For index 2 from a fresh cursor, the loop runs three times and leaves satelliteIndex
            // at 2; asking for 2 again skips the loop and returns the cached satellite.
            while (this.satelliteIndex < index) {
                this.satelliteIndex++;
                if (this.satelliteIterator.hasNext()) {
                    this.currentSatellite = this.satelliteIterator.next();
                } else {
                    // Running past the end sets the result to null; that null is what gets passed
                    // to lx5.l below.
                    this.currentSatellite = null;
                    break;
                }
            }
            gpsSatellite = this.currentSatellite;
        }
        return (GpsSatellite) lx5.l(gpsSatellite);
    }

    public static int toSvid(int prn) {
        int constellationType = getConstellationType(prn);
        if (constellationType != 2) {
            // Worked values: PRN 70 gives type 3 and returns 6; PRN 210 gives type 5 and returns
            // 10; PRN 40 gives type 2 and returns 127 because subtracting -87 adds 87; types 1, 4
            // and 0 return the PRN unchanged.
            return constellationType != 3 ? constellationType != 5 ? prn : prn - 200 : prn - 64;
        }
        return prn - SVID_OFFSET_NEG;
    }

    @Override
    public float a(int satelliteIndex) {
        return getSatellite(satelliteIndex).getAzimuth();
    }

    @Override
    public float b(int satelliteIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public float c(int satelliteIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public float d(int satelliteIndex) {
        return getSatellite(satelliteIndex).getSnr();
    }

    @Override
    public int e(int satelliteIndex) {
        return getConstellationType(getSatellite(satelliteIndex).getPrn());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GpsSatelliteInfo)) {
            return false;
        }
        GpsSatelliteInfo gpsSatelliteInfo = (GpsSatelliteInfo) other;
        return this.status.equals(gpsSatelliteInfo.status);
    }

    @Override
    public float f(int satelliteIndex) {
        return getSatellite(satelliteIndex).getElevation();
    }

    // The count is computed once; -1 means it has not been counted yet.
    @Override
    public int g() {
        int i;
        synchronized (this.status) {
            // Starting from -1, the loop adds one per satellite and the final step adds one more:
            // three satellites give -1, 2, then 3; none give 0.
            if (this.satelliteCount == -1) {
                for (GpsSatellite satellite : this.status.getSatellites()) {
                    this.satelliteCount++;
                }
                this.satelliteCount++;
            }
            i = this.satelliteCount;
        }
        return i;
    }

    @Override
    public int h(int satelliteIndex) {
        return toSvid(getSatellite(satelliteIndex).getPrn());
    }

    @Override
    public int hashCode() {
        GpsStatus gpsStatus = this.status;
        return gpsStatus.hashCode();
    }

    @Override
    public boolean i(int satelliteIndex) {
        return getSatellite(satelliteIndex).hasAlmanac();
    }

    @Override
    public boolean j(int satelliteIndex) {
        return false;
    }

    @Override
    public boolean k(int satelliteIndex) {
        return false;
    }

    @Override
    public boolean l(int satelliteIndex) {
        return getSatellite(satelliteIndex).hasEphemeris();
    }

    @Override
    public boolean m(int satelliteIndex) {
        return getSatellite(satelliteIndex).usedInFix();
    }

    public static int getConstellationType(int prn) {
        // Ranges checked in order: 1–32, 33–64, 65–88, 201–235, then 193–200; PRN 0, negatives and
        // any other value fall through to 0.
        if (prn > 0 && prn <= 32) {
            return 1;
        }
        if (prn >= 33 && prn <= 64) {
            return 2;
        }
        if (prn > 64 && prn <= 88) {
            return 3;
        }
        if (prn > 200 && prn <= 235) {
            return 5;
        }
        return (prn < 193 || prn > 200) ? 0 : 4;
    }
}
