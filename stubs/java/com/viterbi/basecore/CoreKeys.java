// Stand-in for the maker's ad core, which shows no ad: the ad placement keys.
package com.viterbi.basecore;

public class CoreKeys {
    public static final String RESUME_KEY = "resume";
}
