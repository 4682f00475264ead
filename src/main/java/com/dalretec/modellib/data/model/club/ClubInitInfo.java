/*
 * A type with no members of its own beyond what Object gives.
 */
package com.dalretec.modellib.data.model.club;

public class ClubInitInfo {
}
