package com.dalretec.modellib.data.model;

/**
 * The user's coin account as myaccount.php answers it.
 */
public class MyAccount extends Account {
}
