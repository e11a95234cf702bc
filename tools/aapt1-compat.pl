#!/usr/bin/perl
# Rewrites AAR res/ trees (written for aapt2) in place so that Debian's aapt v1 (Android 10,
# framework-res.apk = API 29) accepts them. Usage:
#   aapt1-compat.pl <framework-public.txt> <aar-dir>...
# <framework-public.txt>: one "type/name" per line, the public resources of framework-res.apk.
# Fixes:
#  a) <id name="x"/> shorthand              -> <item type="id" name="x"/>
#  b) <attr name="android:x" format="...">  -> no format (aapt1: "has already been defined")
#  c) <macro name="m">v</macro> (material)   -> removed, every @macro/m replaced by v
#  d) android: attributes newer than API 29 (e.g. android:lStar): in a styleable,
#     <attr name="android:x"/> becomes a never-set local attr "android_x", so that
#     R.styleable.<S>_android_x still exists (library code reads it) and reads as "no value";
#     <item name="android:x"> in a style is dropped.
#  e) <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" ...>
#  f) in layouts etc.: @id/x -> @+id/x (aapt2 accepts ids declared later; aapt1 does not)
#  g) in layouts, color selectors etc.: XML attributes android:x newer than API 29 are dropped
#  h) references to public android resources newer than API 29 (@android:color/system_accent1_500,
#     ?android:attr/x, parent="@android:style/X"): colors become #ff808080, dimens 0dp,
#     a style parent "", anything else @null.
use strict;
use warnings;
use File::Find;

my ($fwfile, @dirs) = @ARGV;
my %fw;
open(my $f, '<', $fwfile) or die "$fwfile: $!";
while (<$f>) { chomp; $fw{$_} = 1 }
close $f;
my $ANY = 'reference|string|color|dimension|boolean|integer|float|fraction';

my @files;
for my $d (@dirs) {
  next unless -d "$d/res";
  find(sub { push @files, $File::Find::name if /\.xml$/ && -f $_ }, "$d/res");
}

sub slurp { my ($p) = @_; local $/; open(my $h, '<', $p) or die "$p: $!"; my $s = <$h>; close $h; $s }
sub spit  { my ($p, $s) = @_; open(my $h, '>', $p) or die "$p: $!"; print $h $s; close $h }

# c) collect macros first (they may be used from any file of any AAR)
my %macro;
for my $p (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
  my $s = slurp($p);
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
}
for (1 .. 5) { # macros referring to macros
  for my $k (keys %macro) { $macro{$k} =~ s{\@macro/([\w.]+)}{ exists $macro{$1} ? $macro{$1} : $& }ge }
}

sub fallback {
  my ($type) = @_;
  return '#ff808080' if $type eq 'color';
  return '0dp' if $type eq 'dimen';
  return '@null';
}

for my $p (@files) {
  my $s = slurp($p);
  my $o = $s;
  my $values = $p =~ m{/values[^/]*/[^/]+\.xml$};
  if ($values) {
    # a)
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    # b)
    $s =~ s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g;
    $s =~ s{(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"}{$1}g;
    # c)
    $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
    # e)
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    # d)
    $s =~ s{<attr\s+name="android:(\w+)"\s*/>}{ $fw{"attr/$1"} ? $& : qq{<attr name="android_$1" format="$ANY"/>} }ge;
    $s =~ s{<item\s+name="android:(\w+)"\s*>.*?</item>\s*}{ $fw{"attr/$1"} ? $& : '' }gse;
    $s =~ s{<item\s+name="android:(\w+)"\s*/>\s*}{ $fw{"attr/$1"} ? $& : '' }ge;
  }
  unless ($values) {
    # f) aapt2 resolves @id/x declared later or elsewhere; aapt1 needs @+id/x
    $s =~ s{"\@id/}{"\@+id/}g;
    # g) XML attributes android:x newer than API 29 (android:lStar in color selectors): dropped
    $s =~ s{\s+android:(\w+)="[^"]*"}{ $fw{"attr/$1"} ? $& : '' }ge;
  }
  # c)
  $s =~ s{\@macro/([\w.]+)}{ exists $macro{$1} ? $macro{$1} : $& }ge;
  # h) (private references, @*android:, are left alone)
  $s =~ s{\bparent="\@android:style/([\w.]+)"}{ $fw{"style/$1"} ? $& : 'parent=""' }ge;
  $s =~ s{([\@?])android:(\w+)/([\w.]+)}{
    my ($sigil, $type, $name) = ($1, $2, $3);
    my $t = $sigil eq '?' ? 'attr' : $type;
    ($fw{"$t/$name"} || $type eq 'id') ? $& : fallback($type)
  }ge;
  spit($p, $s) if $s ne $o;
}
