/*
 * Turns a four-hex-digit name into a one-character string for the view layer, through one static
 * lookup. The name is checked against a fixed list with a chain of exact string comparisons, and
 * the first match sets the result. The class keeps no state, so calls need no order and can run
 * from any thread.
 */
package com.calvario.waterhome.view;

public class IconFontMapping {
    // Maps an icon font code point name (e.g. "e63c") to its glyph character; unknown names give ""
    public static String get(String name)
    {
        // Stays empty unless a branch matches, so a name off the list, such as "e650" or "", falls
        // through to the empty string.
        String s = "";
        // Calling equals on the argument makes a null name throw NullPointerException instead of
        // returning "". The match is case-sensitive, so "E63C" misses.
        if (name.equals("e63c"))
        {
            // Each result is the single UTF-16 char whose value is the name read as hex: "e63c"
            // gives U+E63C, which lies in the Unicode Private Use Area.
            s = "\ue63c";
        }
        else if(name.equals("e649"))
        {
            s = "\ue649";
        }
        else if(name.equals("e64a"))
        {
            s = "\ue64a";
        }
        else if(name.equals("e64b"))
        {
            s = "\ue64b";
        }
        else if(name.equals("e64d"))
        {
            s = "\ue64d";
        }
        else if(name.equals("e64e"))
        {
            s = "\ue64e";
        }
        else if(name.equals("e64f"))
        {
            s = "\ue64f";
        }
        else if(name.equals("e651"))
        {
            s = "\ue651";
        }
        else if(name.equals("e652"))
        {
            s = "\ue652";
        }
        else if(name.equals("e653"))
        {
            s = "\ue653";
        }
        else if(name.equals("e654"))
        {
            s = "\ue654";
        }
        else if(name.equals("e655"))
        {
            s = "\ue655";
        }
        else if(name.equals("e656"))
        {
            s = "\ue656";
        }
        else if(name.equals("e657"))
        {
            s = "\ue657";
        }
        else if(name.equals("e658"))
        {
            s = "\ue658";
        }
        else if(name.equals("e659"))
        {
            s = "\ue659";
        }
        else if(name.equals("e65a"))
        {
            s = "\ue65a";
        }
        else if(name.equals("e65d"))
        {
            // The list is not in numeric order here (e65d and e65e come before e65b and e65c).
            // Names are distinct, so order changes only the number of comparisons.
            s = "\ue65d";
        }
        else if(name.equals("e65e"))
        {
            s = "\ue65e";
        }
        else if(name.equals("e65b"))
        {
            s = "\ue65b";
        }
        else if(name.equals("e65c"))
        {
            s = "\ue65c";
        }
        else if(name.equals("e65f"))
        {
            s = "\ue65f";
        }
        else if(name.equals("e660"))
        {
            s = "\ue660";
        }
        else if(name.equals("e661"))
        {
            s = "\ue661";
        }
        else if(name.equals("e662"))
        {
            s = "\ue662";
        }
        else if(name.equals("e663"))
        {
            s = "\ue663";
        }
        else if(name.equals("e664"))
        {
            s = "\ue664";
        }
        else if(name.equals("e665"))
        {
            s = "\ue665";
        }
        else if(name.equals("e666"))
        {
            s = "\ue666";
        }
        else if(name.equals("e667"))
        {
            s = "\ue667";
        }
        else if(name.equals("e668"))
        {
            s = "\ue668";
        }
        else if(name.equals("e669"))
        {
            s = "\ue669";
        }
        else if(name.equals("e66a"))
        {
            s = "\ue66a";
        }
        else if(name.equals("e66b"))
        {
            s = "\ue66b";
        }
        else if(name.equals("e66c"))
        {
            s = "\ue66c";
        }
        else if(name.equals("e66d"))
        {
            s = "\ue66d";
        }
        else if(name.equals("e66e"))
        {
            s = "\ue66e";
        }
        else if(name.equals("e66f"))
        {
            s = "\ue66f";
        }
        else if(name.equals("e670"))
        {
            s = "\ue670";
        }
        else if(name.equals("e671"))
        {
            s = "\ue671";
        }
        else if(name.equals("e672"))
        {
            s = "\ue672";
        }
        else if(name.equals("e673"))
        {
            s = "\ue673";
        }
        else if(name.equals("e674"))
        {
            s = "\ue674";
        }
        else if(name.equals("e693"))
        {
            s = "\ue693";
        }
        else if(name.equals("e694"))
        {
            s = "\ue694";
        }
        // A lookup costs up to one comparison per listed name.
        return s;
    }
}
