/*
 * Registers a text placeholder that shows the current player's bank balance as a plain number,
 * looked up in BankStorage by the player's UUID; it returns an invalid result when there is no
 * player context.
 */
package com.selnovex.easyeconomy.fabric;

import com.selnovex.easyeconomy.storage.BankStorage;

import eu.pb4.placeholders.api.PlaceholderResult;
import eu.pb4.placeholders.api.Placeholders;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class BalancePlaceholder {
    public static void register() {
        Placeholders.registerCommon(Identifier.fromNamespaceAndPath("easyeconomy", "balance"), (ctx, arg) -> {
            if (!ctx.hasPlayer()) {
                return PlaceholderResult.invalid("No player");
            }
            UUID uuid = Objects.requireNonNull(ctx.player()).getUUID();
            Long balance = BankStorage.tryGetBalance(uuid);
            // A null balance is reported as the bank being unavailable, never shown as zero.
            if (balance == null) {
                return PlaceholderResult.invalid("Bank unavailable");
            }
            return PlaceholderResult.value(Component.literal(String.valueOf(balance)));
        });
    }
}
