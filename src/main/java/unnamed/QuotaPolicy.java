/*
 * What happens to expedited work once quota runs out: downgrade or drop.
 */
package unnamed;

/**
 * WorkManager's OutOfQuotaPolicy.
 */
public enum QuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST
}
