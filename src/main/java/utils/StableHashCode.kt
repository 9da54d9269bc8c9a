package utils

/** Marks a type whose hashCode comes from its values alone, so that it is the same in every run. */
interface StableHashCode
