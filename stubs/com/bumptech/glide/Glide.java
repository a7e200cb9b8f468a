package com.bumptech.glide;

/**
 * Stand-in for the image library's entry class; it holds only what its callers name.
 */
public class Glide {
}
