/*
 * On each event, builds a message from the owning session, a null second argument and the ad unit
 * id, then passes it to the sink; the ad unit is read once, at construction.
 */
package app.ads;

public final class SignalDispatcher implements EventHandler {
   public final EventSink requestFactory;
   public final AdSession owner;
   public final EventBuilder sender;
   public final AdUnit adUnit;

   public SignalDispatcher(AdSession owner, EventSink requestFactory, EventBuilder sender) {
      this.owner = owner;
      this.requestFactory = requestFactory;
      this.sender = sender;
      this.adUnit = (AdUnit)this.owner.response.adUnit;
   }

   @Override
   public final void handle(AdEvent event) {
      this.requestFactory.accept(this.sender.build(this.owner, null, this.adUnit.id));
   }
}
