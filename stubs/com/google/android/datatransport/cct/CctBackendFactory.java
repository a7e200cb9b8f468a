package com.google.android.datatransport.cct;

/**
 * Stand-in for the data-transport library's backend factory (not served); only the no-argument
 * constructor that reflection calls.
 */
public class CctBackendFactory {
}
