// Stand-in for the maker's ad core, which shows no ad: the pages that report a resume.
package com.viterbi.basecore;

public enum PageType {
    HOME, EMOTICON, MINE
}
