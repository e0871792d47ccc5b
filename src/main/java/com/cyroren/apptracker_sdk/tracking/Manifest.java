/*
 * Holds one permission-name string constant, referenced as Manifest.permission.C2D_MESSAGE from
 * this package.
 */
package com.cyroren.apptracker_sdk.tracking;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "it.telrovio.balls.bubble_shooter.frog.puzzle_games.quest.puzzles.deluxe.ball.match.shooter.arcade.free.permission.C2D_MESSAGE";
    }
}
