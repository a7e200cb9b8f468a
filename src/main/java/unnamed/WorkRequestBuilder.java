/*
 * Builds WorkManager work requests. The constructor creates a random id, a default work spec for
 * the worker class and a tag set holding the class name. build picks the request type, checks
 * expedited settings, fills in or shortens the trace tag, then gives the builder a new id and a
 * copied spec. Later changes through this builder therefore go to a different spec object than the
 * one the returned request holds. When a check fails, build logs a warning and returns null.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class WorkRequestBuilder {
    public wa2 workSpec;
    public UUID id;
    /**
     * Tags are kept in insertion order, starting with the worker class name. The same set object
     * goes to every request this builder creates.
     */
    public final LinkedHashSet tags;
    public final int requestType;

    public WorkRequestBuilder(int type, Class workerClass) {
        this.requestType = type;
        UUID randomUuid = UUID.randomUUID();
        randomUuid.getClass();
        this.id = randomUuid;
        // The spec id is the string form of the builder id, so the request id and spec id match at
        // the start.
        this.workSpec = new wa2(Objects.requireNonNull(id.toString()), null, workerClass.getName(), null, null, null,
                0L, 0L, 0L,
                null, 0,
                null, 0L, 0L, 0L, 0L,
                false,
                null,
                0, 0L, 0, 0,
                null, null,
                33554426);

        String[] classNames = {workerClass.getName()};
        LinkedHashSet tagsSet = new LinkedHashSet<>(CollectionSizer.sizeFor(1));
        tagsSet.add(classNames[0]);
        this.tags = tagsSet;
    }

    public final ta2 build() {
        ta2 workRequest;
        int type = this.requestType;
        LinkedHashSet tagsCopy = tags;

        // Type 0 builds a ga1 request; every other type takes the periodic path.
        switch (type) {
            case 0:
                UUID id1 = this.id;
                wa2 spec1 = this.workSpec;
                workRequest = new ga1(id1, spec1, tagsCopy);
                break;
            default:
                // For an expedited spec on the periodic path, workRequest stays null. The checks,
                // trace-tag handling and id reset below still run unless an expedited check
                // returns first.
                if (workSpec.expedited) {
                    ErrorReporter.logWarning("PeriodicWorkRequests cannot be expedited");
                    workRequest = null;
                } else {
                    UUID id2 = id;
                    wa2 spec2 = workSpec;
                    workRequest = new mb1(id2, spec2, tagsCopy);
                }
                break;
        }

        su constraints = workSpec.constraints;
        // Content-URI triggers count only on API 24 and up; battery-not-low, charging and
        // device-idle count on every level. Network and storage constraints are not part of this
        // test.
        boolean hasRestrictive =
                (Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()) ||
                constraints.requiresBatteryNotLow ||
                constraints.requiresCharging ||
                constraints.requiresDeviceIdle;

        wa2 ws = workSpec;
        if (ws.expedited) {
            if (hasRestrictive) {
                ErrorReporter.logWarning("Expedited jobs only support network and storage constraints");
                return null;
            }
            // This runs after the constraint check, so a spec with both problems logs only the
            // constraint warning.
            if (ws.initialDelay > 0) {
                ErrorReporter.logWarning("Expedited jobs cannot be delayed");
                return null;
            }
        }

        // With no trace tag, the worker class name is split on dots and the parts are passed to
        // ListUtils.join. A name without dots is used unchanged. An existing tag only has its
        // length checked.
        if (ws.traceTag == null) {
            String name = ws.workerClassName;
            String[] delimiters = new String[]{"."};
            List parts;
            name.getClass();
            String sep = delimiters[0];
            // Each separator found ends the current part, and the text after the last separator
            // forms the final part; for example, a.b.C gives a, b and C.
            if (sep.length() != 0) {
                int index = StringUtils.indexOf(name, sep, 0, false);
                if (index != -1) {
                    List resultParts = new ArrayList(10);
                    int start = 0;
                    do {
                        resultParts.add(name.subSequence(start, index).toString());
                        start = index + sep.length();
                        index = StringUtils.indexOf(name, sep, start, false);
                    } while (index != -1);
                    resultParts.add(name.subSequence(start, name.length()).toString());
                    parts = resultParts;
                } else {
                    parts = CollectionsUtils.singletonList(name.toString());
                }
            } else {
                // With an empty delimiter, the name is split through a match sequence, and each
                // range is taken up to and including its end index.
                List delimList = Arrays.asList(delimiters);
                delimList.getClass();
                SplitCallback splitCallback = new SplitCallback(1, delimList);
                RegexSplitSequence split = new RegexSplitSequence(name, splitCallback);
                MatchSequence splitSeq = new MatchSequence(split);
                int size = SequenceUtils.sizeOf(splitSeq, 10);
                List collected = new ArrayList(size);
                Iterator iterator = splitSeq.iterator();
                while (iterator.hasNext()) {
                    it0 range = (it0) iterator.next();
                    range.getClass();
                    CharSequence trimmed = name.subSequence(range.start, range.end + 1);
                    collected.add(trimmed.toString());
                }
                parts = collected;
            }

            String tag;
            if (parts.size() == 1) {
                tag = (String) parts.get(0);
            } else {
                tag = (String) ListUtils.join(parts);
            }

            // A tag longer than 127 characters is shortened by StringUtils.truncate; a tag of
            // exactly 127 characters is kept.
            if (tag.length() > 127) {
                tag = StringUtils.truncate(tag);
            }
            workSpec.traceTag = tag;
        } else if (ws.traceTag.length() > 127) {
            String tag = ws.traceTag;
            tag = StringUtils.truncate(tag);
            workSpec.traceTag = tag;
        }

        // A fresh id here means a second build call produces a request with a different id from
        // the first.
        UUID newId = UUID.randomUUID();
        newId.getClass();
        this.id = newId;

        String newIdStr = newId.toString();
        newIdStr.getClass();

        wa2 old = this.workSpec;
        old.getClass();

        String workerClassName = old.workerClassName;
        WorkInfoState state = old.state;
        String inputMergerClassName = old.inputMergerClassName;
        zz inputData = old.input;
        zz outputData = old.output;
        long initialDelay = old.initialDelay;
        long intervalDuration = old.intervalDuration;
        long flexDuration = old.flexDuration;
        su oldConstraints = old.constraints;
        int attemptCount = old.runAttemptCount;
        eh backoffPolicy = old.backoffPolicy;
        long backoffDelay = old.backoffDelay;
        long minBackoff = old.lastEnqueued;
        long maxDelay = old.periodCount;
        long minDelay = old.generation;
        // Locals take field values by position under their own names; for example,
        // requiresCharging holds expedited and minBackoff holds lastEnqueued.
        boolean requiresCharging = old.expedited;
        BackoffPolicy2 logicPolicy = old.outOfQuotaPolicy;
        int runAttemptCount = old.periodIndex;
        long nextScheduleTimeOverride = old.nextTime;
        int stopReason = old.version;
        int pendingDelayMs = old.extra;
        String traceTag = old.traceTag;
        Boolean pending = old.inProgress;
        int bitFlags = 0b10000000000000000000;

        // Input, output and constraints are wrapped in new objects. Every other value, including
        // the trace tag set above, is carried over as is.
        wa2 spec = new wa2(
                newIdStr,
                state,
                workerClassName,
                inputMergerClassName,
                new zz(inputData),
                new zz(outputData),
                initialDelay,
                intervalDuration,
                flexDuration,
                new su(oldConstraints),
                attemptCount,
                backoffPolicy,
                backoffDelay,
                minBackoff,
                maxDelay,
                minDelay,
                requiresCharging,
                logicPolicy,
                runAttemptCount,
                nextScheduleTimeOverride,
                stopReason,
                pendingDelayMs,
                traceTag,
                pending,
                bitFlags
        );
        this.workSpec = spec;

        // The returned request still holds the spec object from before the copy, including the
        // trace tag written above.
        return workRequest;
    }
}
