package unnamed;

import com.app.baige.model.LanZouModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FindFastestLanzouContinuation extends np7 implements sn2<v61, w41<? super gj8>, Object> {
    public Object scope;
    public int label;
    public final LanZouModel val$model;
    public final en2<String, gj8> val$callback;

    public FindFastestLanzouContinuation(LanZouModel model, en2<? super String, gj8> callback, w41<? super FindFastestLanzouContinuation> continuation) {
        super(2, (w41) continuation);
        this.val$model = model;
        this.val$callback = (en2<String, gj8>) callback;
    }

    @Override
    @g45
    public final w41<gj8> create(@z55 Object value, @g45 w41<?> continuation) {
        FindFastestLanzouContinuation next = new FindFastestLanzouContinuation(this.val$model, this.val$callback, (w41) continuation);
        next.scope = value;
        return (w41<gj8>) (w41) next;
    }

    @Override
    @z55
    public final Object invoke(@g45 v61 scope, @z55 w41<? super gj8> continuation) {
        return ((FindFastestLanzouContinuation) (Object) this.create(scope, continuation)).invokeSuspend(gj8.a);
    }

    @Override
    @z55
    public final Object invokeSuspend(@g45 Object result) {
        Object suspended = sa3.l();
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
                rl6.n(result);
                return gj8.a;
            }
            rl6.n(result);
        } else {
            rl6.n(result);
            v61 launchScope = (v61) this.scope;
            Iterable hosts = this.val$model.getHost();
            ArrayList domains = new ArrayList<>(kp0.b0(hosts, 10));
            Iterator hostIterator = hosts.iterator();
            while (hostIterator.hasNext()) {
                domains.add("lanzou" + (String) hostIterator.next() + "");
            }
            Collection measurements = new ArrayList<>(kp0.b0(domains, 10));
            for (String domain : (ArrayList<String>) domains) {
                measurements.add(g90.b(launchScope, null, null, new MeasureLanzouLatency(domain, null), 3, null));
            }
            this.label = 1;
            result = ux.a(measurements, this);
            if (result == suspended) {
                return suspended;
            }
        }

        // Pick the (domain, latency) pair with the lowest latency
        Iterator iterator = ((Iterable) result).iterator();
        Object fastest;
        if (!iterator.hasNext()) {
            fastest = null;
        } else {
            fastest = iterator.next();
            if (iterator.hasNext()) {
                long fastestLatency = ((Number) ((fg5) fastest).f()).longValue();
                do {
                    Object candidate = iterator.next();
                    long candidateLatency = ((Number) ((fg5) candidate).f()).longValue();
                    if (fastestLatency > candidateLatency) {
                        fastest = candidate;
                        fastestLatency = candidateLatency;
                    }
                } while (iterator.hasNext());
            }
        }

        fg5 fastestPair = (fg5) fastest;
        String fastestHost = fastestPair != null ? (String) fastestPair.e() : null;
        dd4 mainDispatcher = sn1.e();
        ReportFastestLanzou report = new ReportFastestLanzou(this.val$model, fastestHost, this.val$callback, null);
        this.label = 2;
        if (g90.h(mainDispatcher, report, this) == suspended) {
            return suspended;
        }
        return gj8.a;
    }
}
