/* Stand-in for the r01f framework's marker of objects set up by ObjectUtils.initialize. */
package com.ejie.r01f.util;

public interface Initializable {
}
