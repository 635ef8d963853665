package com.pritedor.module.account.entity;

/**
 * Posted on EventBus after an account is added or updated; it carries no state.
 */
public class AccountSavedEvent {
}
