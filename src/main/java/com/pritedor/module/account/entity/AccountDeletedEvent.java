package com.pritedor.module.account.entity;

/**
 * Posted on EventBus after an account is deleted; it carries no state.
 */
public class AccountDeletedEvent {
}
