/*
 * Holds one untyped data object and one int whose meaning depends on the method used. They can act
 * as a 1-based min-heap of TimedEntry ordered by time, with size as the last occupied index. They
 * can act as a Spec builder that pairs size with a SpecMode. They can act as a Play Billing
 * override request, where data is the BillingClientCore and size is the call type. Each method
 * casts data to the type it expects, so an instance serves only the role its constructor or
 * factory set up.
 */
package app.billing.tasks;

import android.os.Parcel;

import com.google.android.gms.internal.play_billing.BaseProxy;
import com.google.android.gms.internal.play_billing.BillingFailureReason;
import com.google.android.gms.internal.play_billing.BillingLogger;
import com.google.android.gms.internal.play_billing.BillingOverrideListener;
import com.google.android.gms.internal.play_billing.BillingOverrideServiceProxy;
import com.google.android.gms.internal.play_billing.IBillingOverrideService;

import java.util.ArrayList;
import java.util.Objects;

import elements.Element;
import factories.ComponentFactory;
import scheduling.TimedEntry;
import spec.Spec;
import spec.SpecMode;

public final class BillingOverrideCall {
    public Object data;
    public int size;

    /**
     * Both branches store the list, and size stays zero either way, since kind only selects the
     * branch.
     */
    public BillingOverrideCall(ArrayList arrayList, int kind) {
        switch (kind) {
            case 6:
                this.size = 0;
                this.data = arrayList;
                return;
            default:
                this.data = arrayList;
                return;
        }
    }

    /**
     * Pairs SpecMode.DEFAULT with size zero, so build, which casts data to SpecMode, yields a
     * default Spec.
     */
    public static BillingOverrideCall createDefault() {
        BillingOverrideCall billingOverrideCall = new BillingOverrideCall();
        billingOverrideCall.data = SpecMode.DEFAULT;
        return billingOverrideCall;
    }

    public Spec build() {
        return new Spec(this.size, (SpecMode) this.data);
    }

    // Moves the entry towards the root of the 1-based heap while it is earlier than its parent.
    public void siftUp(int index, TimedEntry entry) {
        while (true) {
            // Halving the index gives the parent in a 1-based layout, for example 5 goes to 2; a
            // parent of 0 means the entry is already at the root.
            int parent = index >> 1;
            if (parent == 0) {
                break;
            }
            TimedEntry parentEntry = ((TimedEntry[]) this.data)[parent];
            parentEntry.getClass();
            // Stops once the entry's time is not earlier than the parent's; times are compared
            // through their difference, and on a tie the entry stays below.
            if (Long.compare(0L, entry.time - parentEntry.time) <= 0) {
                break;
            }
            parentEntry.heapIndex = index;
            ((TimedEntry[]) this.data)[index] = parentEntry;
            index = parent;
        }
        ((TimedEntry[]) this.data)[index] = entry;
        entry.heapIndex = index;
    }

    // Removes the entry and moves the last heap element into its slot, restoring the order.
    public void remove(TimedEntry entry) {
        int index = entry.heapIndex;
        // A heapIndex of -1 marks an entry that is not in the heap, so removing the same entry
        // twice is rejected.
        if (index == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // With 1-based storage the last element sits at index size; it is detached here and later
        // fills the removed slot.
        int lastIndex = this.size;
        TimedEntry last = ((TimedEntry[]) this.data)[lastIndex];
        last.getClass();
        entry.heapIndex = -1;
        ((TimedEntry[]) this.data)[lastIndex] = null;
        this.size = lastIndex - 1;
        if (entry == last) {
            return;
        }
        long removedTime = entry.time;
        long lastTime = last.time;
        int comparison = Long.compare(0L, lastTime - removedTime);
        // The result is negative when the moved element is later than the removed one (sift down),
        // zero when the times are equal (drop in place), and positive when it is earlier (sift
        // up).
        if (comparison == 0) {
            ((TimedEntry[]) this.data)[index] = last;
            last.heapIndex = index;
            return;
        }
        if (comparison < 0) {
            while (true) {
                int left = index << 1;
                int right = left + 1;
                int currentSize = this.size;
                TimedEntry child;
                if (right <= currentSize) {
                    child = ((TimedEntry[]) this.data)[left];
                    child.getClass();
                    TimedEntry rightChild = ((TimedEntry[]) this.data)[right];
                    rightChild.getClass();
                    // Picks the earlier child, and on equal times the right child wins; for
                    // example, left time 7 and right time 7 selects the right one.
                    if (Long.compare(0L, rightChild.time - child.time) >= 0) {
                        child = rightChild;
                    }
                } else {
                    if (left > currentSize) {
                        break;
                    }
                    child = ((TimedEntry[]) this.data)[left];
                    child.getClass();
                }
                // Stops when the chosen child is not earlier than the moved element, which keeps
                // each parent's time at most its children's.
                if (Long.compare(0L, child.time - lastTime) <= 0) {
                    break;
                }
                int childIndex = child.heapIndex;
                child.heapIndex = index;
                ((TimedEntry[]) this.data)[index] = child;
                index = childIndex;
            }
            ((TimedEntry[]) this.data)[index] = last;
            last.heapIndex = index;
            return;
        }
        siftUp(index, last);
    }

    public String getBillingOverride(BillingOverrideListener listener) {
        BillingClientCore connection = (BillingClientCore) this.data;
        int callType = this.size;
        try {
            // Throwing null raises a NullPointerException, which the catch below routes into the
            // same failure path as a failed transaction.
            if (connection.overrideService == null) {
                throw null;
            }
            IBillingOverrideService overrideService = connection.overrideService;
            String packageName = connection.context.getPackageName();
            // Maps call types 2 to 6 to named billing operations; any other value, including 1, is
            // sent as QUERY_PRODUCT_DETAILS_ASYNC.
            String callName = callType != 2 ? callType != 3 ? callType != 4 ? callType != 5 ? callType != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION" : "IS_FEATURE_SUPPORTED" : "CONSUME_ASYNC" : "ACKNOWLEDGE_PURCHASE" : "LAUNCH_BILLING_FLOW";
            BillingOverrideCallback callback = new BillingOverrideCallback(listener);
            BaseProxy service = (BillingOverrideServiceProxy) overrideService;
            // The parcel carries the interface token, the package name, the operation name and the
            // callback binder in that order, and is sent as transaction code 1.
            Parcel parcel = service.obtainAndWriteInterfaceToken();
            parcel.writeString(packageName);
            parcel.writeString(callName);
            parcel.writeStrongBinder(callback);
            service.transactAndReadException(parcel, 1);
        } catch (Exception e) {
            BillingFailureReason reason = BillingFailureReason.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
            // On any failure the error is recorded with code 28 and logged, and the listener
            // receives 0 so that the caller still gets an answer.
            connection.recordFailure(28, BillingResults.overrideCallFailure, reason);
            BillingLogger.warn("BillingClientTesting", "An error occurred while retrieving billing override.", e);
            listener.onOverride(0);
        }
        // The same label is returned whether or not the call succeeded.
        return "billingOverrideService.getBillingOverride";
    }

    public BillingOverrideCall(ComponentFactory factory, int size) {
        Objects.requireNonNull(factory);
        this.data = factory;
        this.size = size;
    }

    public BillingOverrideCall(int size, Element[] elements) {
        this.size = size;
        this.data = elements;
    }

    public BillingOverrideCall(int size, Object data) {
        this.data = data;
        this.size = size;
    }

    public BillingOverrideCall() {
    }
}
