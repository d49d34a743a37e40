/*
 * Binds one GameData item to a card with a main result row and three further draw rows.
 * newInstance looks up each text view and ball group in the item layout and hands them to the
 * constructor. setItem hides all balls and fills the main row from the first game set. It then
 * repositions the sixth and seventh result balls according to the game. Finally it fills the other
 * rows from game sets 1 to 3, or hides them when there is only one set.
 */
package com.valvalio.txlotto;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.liblotto.utils.GameData;

public class RecyclerItemViewHolder extends 
       com.valvalio.liblotto.utils.RecyclerItemViewHolder {

    private TextView multiplierText;
    private TextView gameText;
    private TextView dateText;
	/**
	 * Ball views for the main row, built from the R.array.balls resource; setItem indexes
	 * positions 5 and 6, so the array needs at least seven entries.
	 */
	private TextView[] resultViews;
    private TextView bonusText;
    private TextView nextText;
    private TextView prizeText;
    
    /**
     * Second draw row, filled from game set 1.
     */
    private TextView eveDate;
    public TextView eveMb;
    private TextView[] eveResultViews;
    private TextView eveNext;

    /**
     * Third draw row, filled from game set 2.
     */
    public TextView ANeveDate;
    public TextView ANeveMb;
    public TextView[] ANeveRes;
    public TextView ANeveNext;

    /**
     * Fourth draw row, filled from game set 3.
     */
    public TextView nightDate;
    public TextView nightMb;
    public TextView[] nightRes;
    public TextView nightNext;

	public static RecyclerItemViewHolder newInstance(View view, 
													 Resources resources) {
        final TextView gameText = (TextView) 
        						  view.findViewById(R.id.textGame);

        final TextView multiplierText = (TextView) 
        							    view.findViewById(R.id.textMultiplier);

        final TextView dateText = (TextView) 
        						  view.findViewById(R.id.textDate);

        final TextView[] resultViews = getIds(R.array.balls, 
        									  view,
        									  resources);

        final TextView bonusText = (TextView) 
        						   view.findViewById(R.id.textBonus);

        final TextView nextText = (TextView) 
        						  view.findViewById(R.id.textNext);

        final TextView prizeText = (TextView) 
        						   view.findViewById(R.id.textPrize);
        
        final TextView eveDate = (TextView) 
				  				  view.findViewById(R.id.eveDate);

        final TextView[] eveResultViews = getIds(R.array.ev_balls, 
				  							     view,
				  							     resources);

        final TextView eveMb = (TextView) 
				  				  view.findViewById(R.id.eveMb);
        
        final TextView eveNext = (TextView) 
				  				  view.findViewById(R.id.eveNext);

        final TextView ANeveNext = (TextView) 
				  				  view.findViewById(R.id.ANeveNext);
        
        final TextView[] ANeveRes = getIds(R.array.anev_balls, 
				  							     view,
				  							     resources);

        final TextView ANeveMb = (TextView) 
				  				  view.findViewById(R.id.ANeveMb);
		
        final TextView ANeveDate = (TextView) 
						           view.findViewById(R.id.ANeveDate);

        final TextView nightDate = (TextView) 
						           view.findViewById(R.id.nightDate);

        final TextView[] nightRes = getIds(R.array.ni_balls, 
				  							     view,
				  							     resources);

        final TextView nightMb = (TextView) 
				  				  view.findViewById(R.id.nightMb);
        
        final TextView nightNext = (TextView) 
				  				    view.findViewById(R.id.nightNext);
        
		// Each extra row is passed as date, balls, next, then Mb view; since these are all
		// TextView, a swapped pair would still compile, so this order must stay in step with the
		// constructor.
		return new RecyclerItemViewHolder(view,
										  gameText,
										  multiplierText,
										  dateText,
										  resultViews,
										  bonusText,
										  nextText,
										  prizeText,
										  eveDate,
										  eveResultViews,
										  eveNext,
										  eveMb,
										  ANeveDate,
										  ANeveRes,
										  ANeveNext,
										  ANeveMb,
										  nightDate,
										  nightRes,
										  nightNext,
										  nightMb,
										  resources);
   }

	public RecyclerItemViewHolder(View itemView, TextView gameText, 
								  TextView multiplierText,
								  TextView dateText, TextView[] resultViews, 
								  TextView bonusText, TextView nextText, 
								  TextView prizeText, TextView eveDate,
								  TextView[] eveResultViews, TextView eveNext,
								  TextView eveMb,
								  TextView ANeveDate,
								  TextView[] ANeveRes, TextView ANeveNext,
								  TextView ANeveMb,		
								  TextView nightDate,
								  TextView[] nightRes, TextView nightNext,
								  TextView nightMb,		
								  Resources resources) {
		super(itemView);
        this.gameText = gameText;
        this.multiplierText = multiplierText;
        this.dateText = dateText;
        this.resultViews = resultViews;
        this.bonusText = bonusText;
        this.nextText = nextText;
        this.prizeText = prizeText;
        
        this.eveDate = eveDate;
        this.eveResultViews = eveResultViews;
        this.eveNext = eveNext;
        this.eveMb = eveMb;
        
        this.ANeveDate = ANeveDate;
        this.ANeveMb = ANeveMb;
        this.ANeveRes = ANeveRes;
        this.ANeveNext = ANeveNext;
        
        this.nightDate = nightDate;
        this.nightMb = nightMb;
        this.nightRes = nightRes;
        this.nightNext = nightNext;
        
		this.resources = resources;
	}
	
	@TargetApi(17)
	@Override
	public void setItem(GameData game_data) {
		// An item with no game sets is skipped, leaving every view untouched.
		if (game_data.getGameSets().size() >= 1) {
			GameData.GameSet gs = game_data.getGameSets().get(0);
			
			// Hiding every ball first clears a recycled holder's earlier state before the rows
			// below are filled.
			hide_balls(resultViews);
			hide_balls(eveResultViews);
			hide_balls(ANeveRes);
			hide_balls(nightRes);

			String game = game_data.getGame();
			gameText.setText(game);
			multiplierText.setText(gs.getMultiplier());
			
			populateRow(game,
						dateText, 
						gs.getDate(), 
						resultViews, 
						gs.getResults(), 
						bonusText, 
						gs.getBonus(), 
						nextText, 
						gs.getNext(), 
						prizeText, 
						gs.getPrize());
			
			// ALIGN_START exists only from API 17, so older devices get only ALIGN_LEFT; the
			// @TargetApi(17) annotation covers this guarded use.
			boolean withRuleAlignment = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1);
			
			// For texasCashGame, the sixth ball goes below result3, left-aligned with the date,
			// and the seventh aligns with view id 2131493017. Every other game puts the sixth ball
			// below the date, aligned with result4, and the seventh aligned with the date.
			if (game.compareTo(ResultsFragment.texasCashGame) == 0) {
				TextView view = resultViews[5];
				
				// addRule edits the existing params in place, so rules persist across recycled
				// items; both branches set the same rule kinds for each view, which makes
				// switching games overwrite them rather than mix them.
				RelativeLayout.LayoutParams layoutParams = 
						(RelativeLayout.LayoutParams) view.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.textDate);
				if (withRuleAlignment) { 
					layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.textDate);
				}
				layoutParams.addRule(RelativeLayout.BELOW, R.id.result3);
				view.setLayoutParams(layoutParams);
					
				view = resultViews[6];
					
				layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 2131493017);
				if (withRuleAlignment) { 
					layoutParams.addRule(RelativeLayout.ALIGN_START, 2131493017);
				}
				view.setLayoutParams(layoutParams);
			}
			else {
				TextView view = resultViews[5];
					
				RelativeLayout.LayoutParams layoutParams = 
						(RelativeLayout.LayoutParams) view.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.result4);
				if (withRuleAlignment) { 
					layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.result4);
				}
				layoutParams.addRule(RelativeLayout.BELOW, R.id.textDate);
				view.setLayoutParams(layoutParams);
	
				view = resultViews[6];
					
				layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.textDate);
				if (withRuleAlignment) { 
					layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.textDate);
				}
				view.setLayoutParams(layoutParams);
			}
			
			// More than one game set means sets 1, 2 and 3 are all read, so such items must carry
			// at least four sets.
			if (game_data.getGameSets().size() > 1) {
				gs = game_data.getGameSets().get(1);
				// Each extra row passes the id of the previous row's Next view, in the order
				// textNext, eveNext, ANeveNext; prize arguments are null because only the main row
				// is given a prize view.
				populateRow(game,
							R.id.textNext, 
							eveDate, 
							gs.getDate(), 
							eveResultViews, 
							gs.getResults(), 
							eveMb, 
							gs.getBonus(), 
							eveNext, 
							gs.getNext(), 
							null, 
							null);
			
				gs = game_data.getGameSets().get(2);
				populateRow(game,
							R.id.eveNext, 
							ANeveDate, 
							gs.getDate(), 
							ANeveRes, 
							gs.getResults(), 
							ANeveMb, 
							gs.getBonus(), 
							ANeveNext, 
							gs.getNext(), 
							null, 
							null);
	
				gs = game_data.getGameSets().get(3);
				populateRow(game,
							R.id.ANeveNext, 
							nightDate, 
							gs.getDate(), 
							nightRes, 
							gs.getResults(), 
							nightMb, 
							gs.getBonus(), 
							nightNext, 
							gs.getNext(), 
							null, 
							null);
			}
			else {
				// hideRow receives only the date, Mb and Next views; the balls of these rows were
				// already hidden at the start of setItem.
				hideRow(eveDate,
						eveMb,
						eveNext);
						
				hideRow(ANeveDate,
						ANeveMb,
						ANeveNext);
						
				hideRow(nightDate,
						nightMb,
						nightNext);
			}
		}
	}
}
